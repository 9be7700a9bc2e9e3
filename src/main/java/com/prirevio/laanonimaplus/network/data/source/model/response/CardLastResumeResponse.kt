/*
 * Gson model of a card statement response: a numeric error code, error text, a message and the
 * resumenPDF value held in summaryPDF.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import com.google.gson.annotations.SerializedName

data class CardLastResumeResponse(
    @SerializedName("error")
    val error: Int,
    @SerializedName("error_str")
    val errorStr: String,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("resumenPDF")
    val summaryPDF: String
)
