/*
 * Describes one payment entry (voucher number, method name, installment count and amount kept as
 * text) and makes it Parcelable so Order can write its list with writeTypedList. Its parcel
 * constructor and writeToParcel must stay in the same field order.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("nro_comprobante") val voucherNumber: Int?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("cuotas") val installments: Int?,
    @SerializedName("importe") val amount: String?
) : Parcelable {
    /**
     * Reads Int, String, Int, String, matching writeToParcel; readValue keeps a missing
     * voucherNumber or installments as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(voucherNumber)
        parcel.writeString(name)
        parcel.writeValue(installments)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            return PaymentMethods(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

}
