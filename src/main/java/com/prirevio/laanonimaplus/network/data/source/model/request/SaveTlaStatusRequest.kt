/*
 * Carries a status update for one dni, and Gson writes it under the keys id_estado, dni and
 * estado.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

class SaveTlaStatusRequest {
    @SerializedName("id_estado")
    var id_estado = 0

    @SerializedName("dni")
    lateinit var dni: String

    @SerializedName("estado")
    lateinit var estado: String

    constructor(id_estado: Int, dni: String, estado: String) {
        this.id_estado = id_estado
        this.dni = dni
        this.estado = estado
    }

    /**
     * The empty constructor leaves dni and estado unset, so reading either before assignment
     * throws UninitializedPropertyAccessException.
     */
    constructor() {}
}
