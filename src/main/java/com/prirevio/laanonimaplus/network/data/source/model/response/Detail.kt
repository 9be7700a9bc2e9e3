/*
 * One shipment step parsed by Gson from the sucursal, fecha and estado keys; each value is null
 * when its key is absent.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("sucursal")
    val branch: String?,
    @SerializedName("fecha")
    val date: String?,
    @SerializedName("estado")
    val status: String?
)
