/*
 * Models a reply carrying a status code, headers and a body of identity data, including both
 * document images as strings; every property is nullable and mutable.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * statusCode is a String, so Gson stores a numeric JSON status as text.
 */
class GetPostDniResponse(
    @SerializedName("statusCode") @Expose var statusCode: String?,
    @SerializedName("headers") @Expose var headers: Header?,
    @SerializedName("body") @Expose var body: Body?
) {

    /**
     * Header has no properties, so Gson builds an empty instance and ignores every key under
     * "headers".
     */
    class Header()

    class Body(
        @SerializedName("cuit") @Expose var cuit: String?,
        @SerializedName("genero") @Expose var genero: String?,
        @SerializedName("dni") @Expose var dni: String?,
        @SerializedName("fechaNac") @Expose var fechaNac: String?,
        @SerializedName("codArea") @Expose var codArea: String?,
        @SerializedName("celular") @Expose var celular: String?,
        @SerializedName("nombre") @Expose var nombre: String?,
        @SerializedName("apellido") @Expose var apellido: String?,
        @SerializedName("imageDorso") @Expose var imageDorso: String?,
        @SerializedName("imageFrente") @Expose var imageFrente: String?,
        @SerializedName("opId") @Expose var opId: String?,
        @SerializedName("operationGuid") @Expose var operationGuid: String?,
        @SerializedName("nacionalidad") var nationality: String?,
    )
}
