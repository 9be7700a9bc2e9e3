/*
 * Holds one order as read from JSON with Spanish keys, including its payment methods and articles,
 * and makes it Parcelable so it can be passed between Android components. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them, and CREATOR rebuilds each
 * instance through that constructor.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("pedido_id") val orderId: Int?,
    @SerializedName("pedido_fecha") val orderDate: String?,
    @SerializedName("pedido_hora") val orderTime: String?,
    @SerializedName("pedido_importe_total") val totalAmount: String?,
    @SerializedName("pedido_cancelado") val isCancelled: Boolean?,
    @SerializedName("pedido_con_prestamo") val hasLoan: Boolean?,
    @SerializedName("pedido_sucursal") val orderOffice: String?,
    @SerializedName("pedido_formas_pagos") val orderPaymentMethods: ArrayList<PaymentMethods>?,
    @SerializedName("articulos") val articles: ArrayList<Article>?
) : Parcelable {
    /**
     * Reads in the same sequence writeToParcel writes; swapping any two reads would assign values
     * to the wrong fields. readValue with as? keeps a missing Int or Boolean as null instead of a
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createTypedArrayList(PaymentMethods) ?: ArrayList(),
        parcel.createTypedArrayList(Article) ?: ArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(orderId)
        parcel.writeString(orderDate)
        parcel.writeString(orderTime)
        parcel.writeString(totalAmount)
        parcel.writeValue(isCancelled)
        parcel.writeValue(hasLoan)
        parcel.writeString(orderOffice)
        // A null list is written as a negative length, which createTypedArrayList reads back as
        // null, so the constructor's elvis turns a null orderPaymentMethods or articles into an
        // empty ArrayList after a round trip.
        parcel.writeTypedList(orderPaymentMethods)
        parcel.writeTypedList(articles)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

}
