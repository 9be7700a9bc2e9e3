/*
 * Gson request body that carries one document number under the JSON key dni.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

class DniGenericRequest {
    @SerializedName("dni")
    lateinit var docNumber : String

    constructor(dni: String) {
        this.docNumber=dni
    }

    /**
     * This constructor leaves docNumber unset, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    constructor()
}
