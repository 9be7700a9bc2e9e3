package com.prirevio.laanonimaplus.network.data.source.model.response

data class GetGenerarDocsResponseItem(
    val Archivo: String?,
    val Nombre_Documento: String?,
    val errcode: Int?,
    val errstr: String?,
    val id_Archivo_adjunto_entidad: Int?
)
