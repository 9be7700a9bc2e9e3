/*
 * Flattens a Coupon and its promotion into one Parcelable record so coupon detail data can be
 * passed between Android components. The Coupon constructor copies the fields across. The Parcel
 * constructor and writeToParcel serialize them in one fixed order, and CREATOR rebuilds instances
 * from a Parcel. parseToProductDiscountInfo reads the optional jsonDesc text as a
 * ProductDiscountInfo.
 */
package com.prirevio.laanonimaplus.home.promotionsViews.coupons

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.prirevio.ubika.network.models.Coupon

data class InformationCouponDetailScreen(
    val cuponActive: Int,
    val couponId: Int,
    val promotionDetailValidez: Long?,
    val promotionDetailId: Int,
    val promotionDetailImage: String?,
    val promotionDetailName: String?,
    val promotionDetailShortDesc: String?,
    val promotionExternalId: String?,
    val promotionCodeToRedeem: String?,
    val promotionDetailLegal: String?,
    val promotionDetailLargeDesc: String?,
    val promotionExternalUrl: String?,
    val couponActivationDate: String?,
    val couponUsedDate: Long?,
    val promotionCvs: String?,
    val jsonDesc: String? = null
): Parcelable {
    constructor(coupon: Coupon) : this(
        coupon.state,
        coupon.idCupon,
        coupon.promotions.dateTo,
        coupon.promotions.id,
        coupon.promotions.bigimage,
        coupon.promotions.name,
        coupon.promotions.description,
        coupon.externalId,
        coupon.externalIdWeb,
        coupon.promotions.legal,
        coupon.promotions.fulldescription,
        coupon.promotions.externalUrl,
        coupon.activationDate,
        coupon.usedDate,
        coupon.promotions.cvs,
        coupon.promotions.jsonDesc
    )

    /**
     * Reads must follow exactly the order and types used in writeToParcel. Adding, removing or
     * reordering a field on only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cuponActive)
        parcel.writeInt(couponId)
        // A null date is written as 0, so it comes back from the Parcel as 0, not null.
        // couponUsedDate below behaves the same way.
        parcel.writeLong(promotionDetailValidez ?: 0L)
        parcel.writeInt(promotionDetailId)
        parcel.writeString(promotionDetailImage)
        parcel.writeString(promotionDetailName)
        parcel.writeString(promotionDetailShortDesc)
        parcel.writeString(promotionExternalId)
        parcel.writeString(promotionCodeToRedeem)
        parcel.writeString(promotionDetailLegal)
        parcel.writeString(promotionDetailLargeDesc)
        parcel.writeString(promotionExternalUrl)
        parcel.writeString(couponActivationDate)
        parcel.writeLong(couponUsedDate ?: 0L)
        parcel.writeString(promotionCvs)
        // A null jsonDesc is written as an empty string, and the reading constructor also maps a
        // null read to an empty string.
        parcel.writeString(jsonDesc ?: "")
    }

    /**
     * Any exception from Gson is caught and the method returns null instead, so callers must
     * handle a null result.
     */
    fun parseToProductDiscountInfo(): ProductDiscountInfo? {
        var productDiscountInfo: ProductDiscountInfo? = null
        try {
            productDiscountInfo =
                Gson().fromJson(jsonDesc, ProductDiscountInfo::class.java)
        } catch (_: Exception) {
        }
        return productDiscountInfo
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationCouponDetailScreen> {
        override fun createFromParcel(parcel: Parcel): InformationCouponDetailScreen {
            return InformationCouponDetailScreen(parcel)
        }

        override fun newArray(size: Int): Array<InformationCouponDetailScreen?> {
            return arrayOfNulls(size)
        }
    }
}
