/*
 * Gson model for a reply with a string statusCode, a Header and a Body of personal and address
 * data. Body holds names, DNI, CUIT, birth date, phone with area code, street-address parts,
 * province code, two image fields and two limit fields. Every one of them is a nullable String, so
 * callers must parse any numbers and dates themselves.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each top-level property is nullable, so a reply missing any of the three keys still parses and
 * leaves that property null.
 */
class GetPostFaceResponse(

    @SerializedName("statusCode")
    @Expose
    var statusCode: String?,

    @SerializedName("headers")
    @Expose
    var headers: Header?,

    @SerializedName("body")
    @Expose
    var body: Body?

) {
    class Body(

        @SerializedName("localidad")
        @Expose
        var localidad: String?,

        @SerializedName("limiteUnPago")
        @Expose
        var limiteUnPago: String?,

        @SerializedName("limiteCuotas")
        @Expose
        var limiteCuotas: String?,

        @SerializedName("mensaje")
        @Expose
        var mensaje: String?,

        @SerializedName("piso")
        @Expose
        var piso: String?,

        @SerializedName("estadoCivil")
        @Expose
        var estadoCivil: String?,

        @SerializedName("genero")
        @Expose
        var genero: String?,

        @SerializedName("cuit")
        @Expose
        var cuit: String?,

        @SerializedName("altura")
        @Expose
        var altura: String?,

        @SerializedName("depto")
        @Expose
        var depto: String?,

        @SerializedName("ocupacion")
        @Expose
        var ocupacion: String?,

        @SerializedName("codArea")
        @Expose
        var ddn: String?,

        @SerializedName("fechaNac")
        @Expose
        var fechaNac: String?,

        @SerializedName("celular")
        @Expose
        var celular: String?,

        @SerializedName("imageDorso")
        @Expose
        var imageDorso: String?,

        @SerializedName("imageFrente")
        @Expose
        var imageFrente: String?,

        @SerializedName("opId")
        @Expose
        var opId: String?,

        @SerializedName("codProv")
        @Expose
        var codProv: String?,

        @SerializedName("numTramite")
        @Expose
        var numTramite: String?,

        @SerializedName("calle")
        @Expose
        var calle: String?,

        @SerializedName("dni")
        @Expose
        var dni: String?,

        @SerializedName("nombre")
        @Expose
        var nombre: String?,

        @SerializedName("apellido")
        @Expose
        var apellido: String?,

        @SerializedName("provincia")
        @Expose
        var provincia: String?,

        @SerializedName("operationGuid")
        @Expose
        var operationGuid: String?,

        @SerializedName("nacionalidad")
        var nationality: String?
    )

    /**
     * Has no fields, so any headers object in the JSON is accepted and its contents are dropped.
     */
    class Header
}
