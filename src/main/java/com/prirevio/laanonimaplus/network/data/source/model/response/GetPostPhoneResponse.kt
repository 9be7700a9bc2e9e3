/*
 * Gson model of a reply holding a status code, headers and a body that carries codArea and
 * telefono as separate strings; every field is nullable, so a missing key leaves it null.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPostPhoneResponse(
    @SerializedName("statusCode") @Expose var statusCode: String?,
    @SerializedName("headers") @Expose var headers: Header?,
    @SerializedName("body") @Expose var body: Body?
) {
    class Body(
        @SerializedName("codArea") @Expose var codArea: String?,
        @SerializedName("telefono") @Expose var telefono: String?
    )
}
