/*
 * Describes one entry of the SetLegajoClienteRequest array. token, id_carpeta and id_tramite use
 * their property names as JSON keys, while SerializedName renames the other fields.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName
import com.prirevio.laanonimaplus.network.data.source.model.bo.DatosCliente

data class SetLegajoClienteRequestItem(
    val token: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    @SerializedName("id_Simulacion")
    val idSimulacion: String?,
    @SerializedName("id_xo_oferta")
    val idOferta: Int?,
    @SerializedName("id_sub_producto")
    val idpProducto: Int?,
    @SerializedName("id_xp_tipo_prestamo")
    val idTipoPrestamo: Int?,
    @SerializedName("Datos_Cliente")
    val datosCliente: DatosCliente?
)
