/*
 * Defines the intent key under which the card detail extra travels.
 */
@file:JvmName("CreditCardInformationActivityKt")

package com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation

const val EXTRA_CARD_DETAIL_INFO = "EXTRA_CARD_DETAIL_INFO"
