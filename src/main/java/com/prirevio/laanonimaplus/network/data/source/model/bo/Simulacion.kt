package com.prirevio.laanonimaplus.network.data.source.model.bo

class Simulacion(val Cant_Cuotas : Int?, val Capital :Double?,val Cuotas: List<Cuota>?, val Fecha_1er_Vto:String?, val Fecha_Desembolso:String?,val Monto_1ra_Cuota: Double?, val TNA:Double?,val id_Simulacion : String?, val id_sub_producto : Int?,val id_xo_oferta: Int?,val id_xp_tipo_prestamo: Int?)
