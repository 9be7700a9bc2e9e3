/*
 * Holds one city of the catalog, with its numeric code, city name, postal code, id string and
 * scanner flag, mapped from JSON keys by Gson.
 */
package com.prirevio.laanonimaplus.catalogAndOffice

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("code") var code: Int? = 0,
    @SerializedName("city") var city: String? = null,
    @SerializedName("postal_code") var postalCode: String = "",
    @SerializedName("loc_id") var locationId: String = "",
    @SerializedName("featureScanner") var featureScanner: Boolean = false
)
