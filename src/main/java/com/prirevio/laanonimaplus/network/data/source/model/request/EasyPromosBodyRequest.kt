package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * idType carries the dni, sent under the JSON key external_id.
 */
data class EasyPromosBodyRequest(
    @SerializedName("external_id")
    val idType: String,
    @SerializedName("first_name")
    val name: String,
    @SerializedName("last_name")
    val lastname: String,
    val email: String
)
