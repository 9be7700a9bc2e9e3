/*
 * Client-check body; docNumber is sent under the JSON key dni.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import com.google.gson.annotations.SerializedName;

public class EsClienteRequest {
    @SerializedName("genero")
    public String genero;
    @SerializedName("dni")
    public String docNumber;


}
