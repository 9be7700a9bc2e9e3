/*
 * Holds one immutable record of named values; every property is nullable, so any may be absent.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

/**
 * As a data class, equals, hashCode, toString, copy and componentN come from all these properties,
 * in order.
 */
data class DatosCliente(
    val Apellido: String?,
    val CUIL: Long?,
    val Calle: String?,
    val CelArea: Int?,
    val CelNumero: Int?,
    val ConsumoAdquirido: String?,
    val DNI_Dorso: String?,
    val DNI_Frente: String?,
    val Departamento: String?,
    val EstadoCivil: Int?,
    val FechaNacimiento: String?,
    val Firma: String?,
    val Genero: String?,
    val Localidad: String?,
    val Mail: String?,
    val Nacionalidad: String?,
    val Nombre: String?,
    val NroDoc: Int?,
    val Numero: Int?,
    val Ocupacion: String?,
    val PEP: String?,
    val Piso: String?,
    val Provincia: String?,
    val SujetoObligado: String?,
    val TipoDoc: String?,
)
