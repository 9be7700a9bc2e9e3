/*
 * Keys under which onPhoneIsValid puts its navigation arguments in the bundle.
 */
@file:JvmName("RequestPhoneFragmentKt")

package com.prirevio.laanonimaplus.loans.fragments

const val ID = "id"
const val COD_AREA = "codArea"
const val TEL_NUMBER = "telNumber"
const val FORMATTED_TEL_NUMBER = "formattedTelNumber"
