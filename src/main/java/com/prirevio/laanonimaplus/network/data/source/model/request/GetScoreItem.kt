package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * Property names are the JSON keys except fliaProducto, sent as flia_producto. Null fields are
 * omitted under Gson defaults.
 */
data class GetScoreItem(
    val token: String?,
    val id_carpeta: Int?,
    val id_tramite: Int?,
    val documento: String?,
    val nombre: String?,
    val apellido: String?,
    val genero: String?,
    val fecha_nacimiento: String?,
    val provincia: String?,
    val producto_solicitado: String?,
    val monto_solicitado: Double?,
    val cod_ocupacion: String?,
    val cod_estado_civil: Int?,
    @SerializedName("flia_producto")
    val fliaProducto: String?
)
