package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * Unless annotated, each property name is sent as the JSON key exactly as written.
 */
data class SaveConfirmLoanRequest(
    @SerializedName("idPrestamo")
    val id_prestamo: Int?,
    @SerializedName("idTramiteVU")
    val obOperationId: Long?,
    val id_Simulacion: String?,
    val id_sub_producto: Int?,
    val id_xo_oferta: Int?,
    val id_xp_tipo_prestamo: Int?
)
