/*
 * Package-private message and code pair inside the client-check reply, read directly by
 * EsClienteResponse.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Body {
    @SerializedName("mensaje")
    @Expose
    String mensaje;

    @SerializedName("codigo")
    @Expose
    int codigo;

}
