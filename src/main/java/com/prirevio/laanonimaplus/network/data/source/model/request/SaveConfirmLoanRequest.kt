package com.prirevio.laanonimaplus.network.data.source.model.request

/**
 * With no annotations, each property name is sent as the JSON key exactly as written.
 */
data class SaveConfirmLoanRequest(
    val idPrestamo: Int?,
    val idTramiteVU: Long?,
    val id_Simulacion: String?,
    val id_sub_producto: Int?,
    val id_xo_oferta: Int?,
    val id_xp_tipo_prestamo: Int?
)
