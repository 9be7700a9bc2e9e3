/*
 * Gson maps the statusCode, headers and body keys; body holds the summary path and message.
 */
package com.prirevio.laanonimaplus.tla.tla.models

import com.google.gson.annotations.SerializedName

data class GetContractSummaryResponse(
    @SerializedName("statusCode")
    var statusCode: String?,
    @SerializedName("headers")
    var headers: Headers?,
    @SerializedName("body")
    val contractSummaryInfo: ContractSummaryInformation?
)
