/*
 * Sends a DNI with area code and phone number, with telefono written under the JSON key celular.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavePostPhoneRequest (
    @SerializedName("dni")
    @Expose
    var dni: String?,

    @SerializedName("codArea")
    @Expose
    var codArea: String?,

    @SerializedName("celular")
    @Expose
    var telefono: String?)
