/*
 * Card summary reply read by Gson: error code, error text, "mensaje" as message, and the "resumen"
 * object as summary.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class GetCardResumeInfoResponse(
  @SerializedName("error") val error: Int,
  @SerializedName("error_str") val errorStr: String,
  @SerializedName("mensaje") val message: String,
  @SerializedName("resumen") val summary: Summary
)
