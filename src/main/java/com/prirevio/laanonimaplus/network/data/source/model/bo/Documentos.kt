/*
 * Plain class holding three non-null values; equality is by reference.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

class Documentos(
    val id_Archivo_adjunto_entidad:Int,
    val Nombre_Documento:String,
    val Archivo:String
)
