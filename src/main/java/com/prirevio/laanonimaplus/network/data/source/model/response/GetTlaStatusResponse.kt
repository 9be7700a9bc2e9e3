package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of every TLA checkpoint write, of resetStatus and of the onboarding status calls.
 */
class GetTlaStatusResponse(
    @SerializedName("statusCode") @Expose var statusCode: String?,
    @SerializedName("headers") @Expose var headers: Header?,
    @SerializedName("body") @Expose var body: Body?
) {
    class Body(
        @SerializedName("mensaje") @Expose var mensaje: String?,
        @SerializedName("codigo") @Expose var codigo: String?
    )
}
