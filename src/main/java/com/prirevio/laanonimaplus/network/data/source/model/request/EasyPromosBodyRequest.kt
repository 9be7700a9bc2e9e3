package com.prirevio.laanonimaplus.network.data.source.model.request

import com.google.gson.annotations.SerializedName

/**
 * The dni value is sent under the JSON key external_id.
 */
data class EasyPromosBodyRequest(
    @SerializedName("external_id")
    val dni: String,
    val first_name: String,
    val last_name: String,
    val email: String
)
