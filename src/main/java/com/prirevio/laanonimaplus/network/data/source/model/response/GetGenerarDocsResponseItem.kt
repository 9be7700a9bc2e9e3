/*
 * One entry of the document list: "Archivo" and "Nombre_Documento" map by annotation, while
 * errcode, errstr and id_Archivo_adjunto_entidad map by their own property names.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class GetGenerarDocsResponseItem(
    @SerializedName("Archivo")
    val archivo: String?,
    @SerializedName("Nombre_Documento")
    val nombre_Documento: String?,
    val errcode: Int?,
    val errstr: String?,
    val id_Archivo_adjunto_entidad: Int?
)
