/*
 * One simulation input for SetSimulacionesRequest, where only Capital, Cant_Cuotas and
 * Fecha_Desembolso get renamed keys.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

data class SetSimulacionesItem(
    val token: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    @SerializedName("Capital")
    val capital: Double?,
    @SerializedName("Cant_Cuotas")
    val cantCuotas: Int?,
    val Dia_Vto: Int?,
    @SerializedName("Fecha_Desembolso")
    val fechaDesembolso: String?
)
