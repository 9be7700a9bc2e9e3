/*
 * One simulation entry. Gson writes token, id_carpeta, id_tramite and Dia_Vto under their Kotlin
 * names, and the other two under their annotated keys.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

data class GetSimulacionesItem(
    val token: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    @SerializedName("Capital")
    val capital: Double?,
    val Dia_Vto: Int?,
    @SerializedName("Fecha_Desembolso")
    val fechaDesembolso: String?
)
