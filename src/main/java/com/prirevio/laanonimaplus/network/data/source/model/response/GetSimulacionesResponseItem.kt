package com.prirevio.laanonimaplus.network.data.source.model.response

import com.prirevio.laanonimaplus.network.data.source.model.bo.Simulacion

/**
 * Simulaciones can be null as well as empty, so check both before reading it.
 */
data class GetSimulacionesResponseItem(
    val Simulaciones: List<Simulacion>?,
    val errcode: Int?,
    val errstr: String?,
    val estado: String?
)
