/*
 * Gson model of a token response: tokenUser is read from key lt, registered from its own field
 * name since it has no SerializedName, and code and message carry the status.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EasyPromosTokenUserResponse (
    @SerializedName("lt")
    var tokenUser: String?,
    var registered: Boolean?,
    @Expose
    @SerializedName("code")
    var code: Int?,
    @Expose
    @SerializedName("message")
    var message: String?
)
