/*
 * Maps a ticket's JSON, with Spanish keys such as nroTicket and sucursal, onto English property
 * names; every value may be null.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

import com.google.gson.annotations.SerializedName

class Ticket(
    @SerializedName("nroTicket") val ticketNumber: String?,
    @SerializedName("fecha") val date: String?,
    @SerializedName("hora") val time: String?,
    @SerializedName("importeTotal") val totalAmount: Double?,
    @SerializedName("sucursal") val office: String?
)
