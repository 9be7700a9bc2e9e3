/*
 * Holds one article entry of a Gson-parsed response, with every field nullable, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("estado")
    val state: String?,
    @SerializedName("estado_msj")
    val messageState: String?,
    @SerializedName("estado_fecha")
    val dateState: String?,
    @SerializedName("descripcion")
    val description: String?,
    @SerializedName("cantidad")
    val amount: Int?,
    @SerializedName("url_imagen")
    val urlImage: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; amount goes through
     * readValue and a safe cast, so a null amount comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(messageState)
        parcel.writeString(dateState)
        parcel.writeString(description)
        // writeValue, unlike writeInt, can also record a null amount for the constructor to read
        // back.
        parcel.writeValue(amount)
        parcel.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            return Article(parcel)
        }

        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
