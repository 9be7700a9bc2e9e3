/*
 * Gson maps a pending-orders reply here: the "listado" array becomes orderList, while the error
 * fields are inherited from EtradeBaseResponse.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class EtradePendingOrderResponse(
    error: String?,
    error_str: String?,
    message: String?,
    @SerializedName("listado") val orderList: ArrayList<Order>?
    ): EtradeBaseResponse(error, error_str, message)
