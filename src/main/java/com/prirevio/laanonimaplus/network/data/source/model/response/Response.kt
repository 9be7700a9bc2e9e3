/*
 * Carries a nullable error flag and the Detail list read from respuesta.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("error")
    val error: Boolean?,
    @SerializedName("respuesta")
    val details: List<Detail>?
)
