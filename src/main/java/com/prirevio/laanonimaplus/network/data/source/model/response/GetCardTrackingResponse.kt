/*
 * Card tracking reply: "exito" maps to a nullable success flag and "respuesta" to a nullable
 * Response payload.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

class GetCardTrackingResponse (
    @SerializedName("exito") val success: Boolean?,
    @SerializedName("respuesta") val response: Response?
)
