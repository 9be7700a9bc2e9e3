/*
 * Uses the same statusCode, headers and body envelope as the face reply.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Header and Body here resolve to package-level types, not to the classes nested in
 * GetPostFaceResponse.
 */
class GetPostScoringResponse(


    @SerializedName("statusCode")
    @Expose
    var statusCode: String?,

    @SerializedName("headers")
    @Expose
    var headers: Header?,

    @SerializedName("body")
    @Expose
    var body: Body?


)
