/*
 * Gson fills these two nullable strings from the JSON keys path and mensaje.
 */
package com.prirevio.laanonimaplus.tla.tla.models

import com.google.gson.annotations.SerializedName

data class ContractSummaryInformation(
    @SerializedName("path")
    val contractSummaryUrl: String?,
    @SerializedName("mensaje")
    val message: String?
)
