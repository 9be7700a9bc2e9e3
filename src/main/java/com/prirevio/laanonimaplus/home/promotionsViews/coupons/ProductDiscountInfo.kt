/*
 * Gson model of a product discount: the EAN codes, the unit count and the discount, read from
 * Spanish JSON keys.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

import com.google.gson.annotations.SerializedName

data class ProductDiscountInfo(
    @SerializedName("ean")
    val ean: List<String>,
    @SerializedName("unidades")
    val units: Int,
    @SerializedName("descuento")
    val discount: Double
)
