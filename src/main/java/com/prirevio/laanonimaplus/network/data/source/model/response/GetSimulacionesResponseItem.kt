package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName
import com.prirevio.laanonimaplus.network.data.source.model.bo.Simulacion

/**
 * simulaciones (JSON key Simulaciones) can be null as well as empty, so check both before reading
 * it.
 */
data class GetSimulacionesResponseItem(
    @SerializedName("Simulaciones")
    val simulaciones: List<Simulacion>?,
    val errcode: Int?,
    val errstr: String?,
    val estado: String?
)
