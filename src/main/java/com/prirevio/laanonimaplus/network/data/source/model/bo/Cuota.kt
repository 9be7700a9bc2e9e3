/*
 * Data class with nullable fields whose names stay capitalised as written; Sellos and Vencimiento
 * are strings, and the amounts are Double.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

data class Cuota(
    val Capital: Double?,
    val Cuota: Int?,
    val IVA: Double?,
    val Interes: Double?,
    val Sellos: String?,
    val Vencimiento: String?
)
