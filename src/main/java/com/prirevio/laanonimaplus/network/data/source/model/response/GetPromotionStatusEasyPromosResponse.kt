package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Property names match the snake_case JSON keys, so no SerializedName is needed. Every field
 * except organizing_brand, dates included, is a nullable String.
 */
data class GetPromotionStatusEasyPromosResponse(
    val created: String?,
    val default_language: String?,
    val description: String?,
    val end_date: String?,
    val id: String?,
    val internal_ref: String?,
    val organizing_brand: OrganizingBrand?,
    val promotion_type: String?,
    val start_date: String?,
    val status: String?,
    val timezone: String?,
    val title: String?
)
