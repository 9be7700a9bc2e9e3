/*
 * Holds an optional id and name, both nullable strings.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

data class OrganizingBrand(
    val id: String?,
    val name: String?,
)
