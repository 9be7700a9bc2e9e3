/*
 * Gson maps the JSON keys factura and notas_de_credito onto invoice and creditNotes.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("factura")
    val invoice: String,
    @SerializedName("notas_de_credito")
    val creditNotes: List<String>
)
