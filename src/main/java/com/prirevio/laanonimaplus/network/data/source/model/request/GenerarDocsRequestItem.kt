package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson skips null fields by default. Only Cod_Documento is renamed.
 */
data class GenerarDocsRequestItem(
    val token: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    val id_Simulacion: String?,
    val id_xo_oferta: Int?,
    val id_sub_producto: Int?,
    val id_xp_tipo_prestamo: Int?,
    @SerializedName("Cod_Documento")
    val cod_Documento: String?
)
