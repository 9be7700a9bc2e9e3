/*
 * Open base for responses that share the error, error_str and mensaje keys.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

open class EtradeBaseResponse(
    val error: String?,
    val error_str: String?,
    @SerializedName("mensaje")
    val message: String?
)
