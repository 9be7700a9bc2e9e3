/*
 * Holds one credit card's amounts, card suffix and close and due dates, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. Each nullable Double goes out as an int flag, 0 for null, or 1 followed by
 * the value.
 */
package com.prirevio.laanonimaplus.tla.tla.models

import android.os.Parcel
import android.os.Parcelable

data class CreditCardDetailInfo(
    val availableCash: Double?,
    val availableInstallments: Double?,
    val currentClose: String?,
    val currentDue: String?,
    val balanceInPesos: Double?,
    val balanceInUsd: Double?,
    val minimumPayment: Double?,
    val cardSuffix: String?,
    val lastClose: String?,
    val lastDue: String?,
    val nextClose: String?,
    val nextDue: String?
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCardDetailInfo> =
            object : Parcelable.Creator<CreditCardDetailInfo> {
                override fun createFromParcel(source: Parcel): CreditCardDetailInfo =
                    CreditCardDetailInfo(source)

                override fun newArray(size: Int): Array<CreditCardDetailInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any mismatch shifts every later read.
     * Example: a null availableCash is read as flag 0 with no double, so the next readInt is the
     * flag for availableInstallments.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeDouble cannot take null, so a flag int goes before each Double, while writeString
        // accepts null on its own.
        if(availableCash == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(availableCash)
        }

        if(availableInstallments == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(availableInstallments)
        }

        // These two strings come after the first two doubles, matching the constructor's third and
        // fourth reads.
        dest.writeString(currentClose)
        dest.writeString(currentDue)

        if (balanceInPesos == null )
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(balanceInPesos)
        }

        if(balanceInUsd == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(balanceInUsd)
        }

        if(minimumPayment == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(minimumPayment)
        }

        // The five closing strings must keep the order of the constructor's last five reads.
        dest.writeString(cardSuffix)
        dest.writeString(lastClose)
        dest.writeString(lastDue)
        dest.writeString(nextClose)
        dest.writeString(nextDue)
    }
}
