/*
 * Card detail result: either the loaded card details or a generic error.
 */
package com.prirevio.laanonimaplus.tla.tla.models

sealed class DetailCardInformation {
    data class CreditCardInformation(
        val creditCardInformation: CreditCardDetailInfo
    ) : DetailCardInformation()

    object CardDataGenericError : DetailCardInformation()
}
