/*
 * Order detail response that inherits the base error fields and adds detalles, parsed as an
 * Invoice that is null when absent.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

class EtradeOrderDetailResponse (
    error: String?,
    error_str: String?,
    message: String?,
    @SerializedName("detalles")
    val detail: Invoice?
) : EtradeBaseResponse(error, error_str, message)
