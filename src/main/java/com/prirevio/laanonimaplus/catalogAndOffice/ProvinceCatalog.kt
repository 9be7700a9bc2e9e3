/*
 * Pairs a province name with its list of Location entries, read by Gson from one catalog array
 * element.
 */
package com.prirevio.laanonimaplus.catalogAndOffice

import com.google.gson.annotations.SerializedName

data class ProvinceCatalog(
    @SerializedName("name") var name: String? = null,
    @SerializedName("locations") var locations: ArrayList<Location>? = null
)
