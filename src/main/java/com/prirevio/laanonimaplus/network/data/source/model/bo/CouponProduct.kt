/*
 * Holds one coupon product that Gson fills from the JSON keys named in each @SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: seven strings, then two string lists.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CouponProduct(
    @SerializedName("codigo") val code: String?,
    @SerializedName("ean") val eanCode: String?,
    @SerializedName("descripcion") val description: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("precioActual") val currentPrice: String?,
    @SerializedName("precioAnterior") val previousPrice: String?,
    @SerializedName("infoAdicional") val additionalInfo: String?,
    @SerializedName("fotos") val photos: List<String>?,
    @SerializedName("fotosSecundarias") val secondaryPhotos: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so any added or reordered field must change on both sides in the same way.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(eanCode)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeString(currentPrice)
        parcel.writeString(previousPrice)
        parcel.writeString(additionalInfo)
        // A null list is written as length -1, which createStringArrayList turns back into null,
        // so null photo lists survive the round trip.
        parcel.writeStringList(photos)
        parcel.writeStringList(secondaryPhotos)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponProduct> {
            override fun createFromParcel(parcel: android.os.Parcel): CouponProduct {
                return CouponProduct(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<CouponProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
