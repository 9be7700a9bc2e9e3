/*
 * Holds a ticket-list reply whose JSON "listado" array becomes ticketsList, a list of Ticket
 * objects.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName
import com.prirevio.laanonimaplus.network.data.source.model.bo.Ticket

import java.util.ArrayList

/**
 * ticketsList is nullable, so callers must handle a missing list before iterating over the
 * tickets.
 */
class EtradeTicketListResponse(
    error: String?,
    error_str: String?,
    message: String?,
    @SerializedName("listado") val ticketsList: ArrayList<Ticket>?
) : EtradeBaseResponse(error, error_str, message)
