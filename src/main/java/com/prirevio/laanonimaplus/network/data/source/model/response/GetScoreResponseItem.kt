/*
 * Carries one response entry of eleven nullable fields, including errcode and errstr alongside
 * dictamen, monto_maximo and plazo_maximo.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

data class GetScoreResponseItem(
    val errcode: Int?,
    val errstr: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    val dictamen: String?,
    val explicacion_dictamen: String?,
    val monto_maximo: Double?,
    val plazo_maximo: Int?,
    val cuota_afectacion_maxima: Double?,
    val ttl: Int?,
    val estado: String?
)
