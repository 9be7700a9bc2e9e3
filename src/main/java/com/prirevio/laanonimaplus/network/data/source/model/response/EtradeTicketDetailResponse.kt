/*
 * Holds a ticket-detail reply, where Gson reads the "factura" string into ticketPdf beside the
 * inherited EtradeBaseResponse fields.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

class EtradeTicketDetailResponse(
    error: String?,
    error_str: String?,
    message: String?,
    @SerializedName("factura") val ticketPdf: String?
): EtradeBaseResponse(error, error_str, message)
