package com.prirevio.laanonimaplus.network.data.source.model.bo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because JSON keys missing from a response stay null; descripcion and
 * fliaProducto read differently named keys, Descripcion and flia_producto.
 */
data class Prestamo (
    @SerializedName("Descripcion") val descripcion:String?,
    val cantidad:Int?,
    val codArt:String?,
    val costoEnvio:String?,
    val cuil:Long?,
    val idPrestamo:Int?,
    val idCarpeta:Int?,
    val idTramite:Int?,
    val importeTotal:String?,
    val precio:String?,
    val segundosVencimiento:Int?,
    val urlImagen:String?,
    val vencimiento:String?,
    val estado: String?,
    @SerializedName(value = "flia_producto") val fliaProducto: String?,
)
