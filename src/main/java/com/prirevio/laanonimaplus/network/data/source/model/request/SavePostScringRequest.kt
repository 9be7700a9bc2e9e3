/*
 * Holds applicant data sent as a JSON body, with every value a nullable String. Gson takes each
 * JSON key from the SerializedName annotation rather than from the property name, so ddn goes out
 * as codArea. Renaming a Kotlin property leaves the wire format unchanged as long as its
 * annotation stays.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers, dates, the area code and both images all travel as strings, so callers must format or
 * encode them before they build the object. With Gson's default settings, any property left null
 * is dropped from the JSON instead of being written as null. The server therefore sees that key as
 * absent, not as empty.
 */
class SavePostScringRequest(
    @Expose
    @SerializedName("localidad")
    var localidad: String?,
    @Expose
    @SerializedName("limiteUnPago")
    var limiteUnPago: String?,
    @Expose
    @SerializedName("limiteCuotas")
    var limiteCuotas: String?,
    @Expose
    @SerializedName("piso")
    var piso: String?,
    @Expose
    @SerializedName("genero")
    var genero: String?,
    @Expose
    @SerializedName("cuit")
    var cuit: String?,
    @Expose
    @SerializedName("altura")
    var altura: String?,
    @Expose
    @SerializedName("depto")
    var depto: String?,
    @Expose
    @SerializedName("ocupacion")
    var ocupacion: String?,
    @Expose
    @SerializedName("codArea")
    var ddn: String?,
    @Expose
    @SerializedName("fechaNac")
    var fechaNac: String?,
    @Expose
    @SerializedName("celular")
    var celular: String?,
    @Expose
    @SerializedName("imageDorso")
    var imageDorso: String?,
    @Expose
    @SerializedName("imageFrente")
    var imageFrente: String?,
    @Expose
    @SerializedName("opId")
    var opId: String?,
    @Expose
    @SerializedName("codProv")
    var codProv: String?,
    @Expose
    @SerializedName("numTramite")
    var numTramite: String?,
    @Expose
    @SerializedName("calle")
    var calle: String?,
    @Expose
    @SerializedName("dni")
    var dni: String?,
    @Expose
    @SerializedName("nombre")
    var nombre: String?,
    @Expose
    @SerializedName("apellido")
    var apellido: String?,
    @Expose
    @SerializedName("provincia")
    var provincia: String?,
    @Expose
    @SerializedName("estadoCivil")
    var estadoCivil: String?,
    @Expose
    @SerializedName("operationGuid")
    var operationGuid: String?,
    @SerializedName("nacionalidad")
    var nationality: String?
)
