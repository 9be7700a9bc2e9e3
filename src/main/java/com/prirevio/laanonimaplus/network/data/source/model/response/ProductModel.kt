/*
 * Wraps one CouponProduct found under the JSON key producto.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName
import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct

data class ProductModel(
    @SerializedName("producto")
    val product: CouponProduct
)
