package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson skips null fields by default. tipo, id_simulacion and
 * tipo_Documento are sent as token, id_Simulacion and Cod_Documento.
 */
data class GenerarDocsRequestItem(
    @SerializedName("token")
    val tipo: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    @SerializedName("id_Simulacion")
    val id_simulacion: String?,
    val id_xo_oferta: Int?,
    val id_sub_producto: Int?,
    val id_xp_tipo_prestamo: Int?,
    @SerializedName("Cod_Documento")
    val tipo_Documento: String?
)
