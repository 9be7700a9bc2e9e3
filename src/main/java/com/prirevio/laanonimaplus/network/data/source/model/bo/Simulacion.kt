/*
 * Holds a simulation parsed by Gson; three keys come from @SerializedName, the rest must match
 * property names exactly, and missing keys stay null.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

import com.google.gson.annotations.SerializedName

class Simulacion(@SerializedName("Cant_Cuotas") val cant_Cuotas : Int?, val Capital :Double?,val Cuotas: List<Cuota>?, @SerializedName("Fecha_1er_Vto") val fecha_1er_Vto:String?, val Fecha_Desembolso:String?,@SerializedName("Monto_1ra_Cuota") val monto_1ra_Cuota: Double?, val TNA:Double?,val id_Simulacion : String?, val id_sub_producto : Int?,val id_xo_oferta: Int?,val id_xp_tipo_prestamo: Int?)
