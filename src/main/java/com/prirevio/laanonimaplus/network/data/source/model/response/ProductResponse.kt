/*
 * Pairs a success flag with a payload typed Any, so Gson yields generic maps or lists that callers
 * must cast.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("exito")
    val success: Boolean,
    @SerializedName("respuesta")
    val response: Any
)
