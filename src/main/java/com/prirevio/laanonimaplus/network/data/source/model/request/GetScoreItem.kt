package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each property is sent under the JSON key in its SerializedName. Every field defaults to null, and
 * null fields are omitted under Gson defaults.
 */
data class GetScoreItem(
    @SerializedName("token") val id: String? = null,
    @SerializedName("id_carpeta") val idCarpeta: Int? = null,
    @SerializedName("id_tramite") val idTramite: Int? = null,
    @SerializedName("documento") val cuil: String? = null,
    @SerializedName("nombre") val primerNombre: String? = null,
    @SerializedName("apellido") val apellido: String? = null,
    @SerializedName("genero") val sexo: String? = null,
    @SerializedName("fecha_nacimiento") val fechaNacimiento: String? = null,
    @SerializedName("provincia") val provinciaID: String? = null,
    @SerializedName("producto_solicitado") val codProd: String? = null,
    @SerializedName("monto_solicitado") val monto: Double? = null,
    @SerializedName("cod_ocupacion") val actividadEcon: String? = null,
    @SerializedName("cod_estado_civil") val estadoCivil: Int? = null,
    @SerializedName("flia_producto") val familiaProducto: String? = null
)
