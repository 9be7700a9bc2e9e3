/*
 * Checks that a Ticket has a non-empty number, date and time, a date matching the pattern, and a
 * total.
 */
@file:JvmName("TicketKt")

package com.prirevio.laanonimaplus.network.data.source.model.bo

import com.prirevio.laanonimaplus.utils.matchesRegex

// Expected date format: dd/MM/yyyy
private const val REGEX_DATE_PATTERN = "\\d{2}/\\d{2}/\\d{4}"

fun Ticket.allParametersAreOk(): Boolean {
    // isNullOrEmpty smart-casts date to non-null before matchesRegex; office is not checked.
    return !ticketNumber.isNullOrEmpty() && !date.isNullOrEmpty() && date.matchesRegex(REGEX_DATE_PATTERN) &&  !time.isNullOrEmpty() && totalAmount != null
}
