/*
 * Helpers that turn strings, doubles and epoch-millisecond longs into display text: dates parsed
 * from day/month/year strings, amounts with ',' decimals and '.' grouping, Spanish time and expiry
 * labels, plus a few string checks and an analytics logger. Each function builds its own formatter
 * on every call, so no state is kept between calls. Most of them fall back to an empty string, the
 * input or the number's own text instead of throwing, while toSerialNumber lets ParseException
 * escape.
 */
package com.prirevio.laanonimaplus.utils

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Default pattern for both formatDecimal overloads: groups of three and exactly two decimals, with
 * no forced integer digit.
 */
private const val currencyFormat = "##,###.00"

fun String.formatToMonthYear(): String {
    val inputFormats = listOf("dd/MM/yyyy", "dd-MM-yyyy", "dd\\/MM\\/yyyy")
    val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    // Tries each pattern in turn. A parse exception or a null result moves on to the next pattern,
    // and the first success returns the month name and year in the device language.
    for (format in inputFormats) {
        try {
            val inputDate = SimpleDateFormat(format, Locale.getDefault()).parse(this)
            val output = inputDate?.let { outputFormat.format(it) } ?: continue
            return output
        } catch (e: Exception) {}
    }
    return ""
}

fun String.formatToCustomDate(outputFormat: String): String {
    val inputFormats = listOf("dd/MM/yyyy", "dd-MM-yyyy", "dd\\/MM\\/yyyy")
    val outputFmt = SimpleDateFormat(outputFormat, Locale.getDefault())
    for (format in inputFormats) {
        try {
            val inputFmt = SimpleDateFormat(format, Locale.getDefault())
            return outputFmt.format(inputFmt.parse(this)) ?: continue
        } catch (e: Exception) {}
    }
    // Unparseable input comes back unchanged, while formatToMonthYear returns an empty string
    // instead.
    return this
}

fun Double.formatDecimal(format: String = currencyFormat): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        // The separators are fixed so that 1234.5 gives "1.234,50" in any device locale. Because
        // the pattern has no mandatory integer digit, 0.5 gives ",50".
        decimalSeparator = ','
        groupingSeparator = '.'
    }
    val formatter = DecimalFormat(format, symbols)
    return formatter.format(this) ?: ""
}

fun String.formatDecimal(format: String = currencyFormat): String {
    val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    }
    val formatter = DecimalFormat(format, symbols)
    // Text that is not a number is formatted as 0.0, giving ",00". Input must use '.' as its
    // decimal point, so "1234.5" becomes "1.234,50".
    return formatter.format(toDoubleOrNull() ?: 0.0) ?: ""
}

 fun String.capitalizeFirstLetter():String{
    return if (isNotEmpty()) this[0].uppercaseChar() + substring(1) else this
}

 fun String.matchesRegex(regexPattern:String):Boolean{
    // The pattern is compiled on every call, and matches needs the whole string to match, not just
    // a part of it.
    val regex = regexPattern.toRegex()
    return regex.matches(this)
}

fun Context.logFirebaseEvent(event:String){
    try {
        // A null bundle logs only the event name. Exceptions are printed and swallowed, so a
        // logging failure does not reach the caller.
        FirebaseAnalytics.getInstance(this).logEvent(event,null)
    } catch (e : Exception) {
        e.printStackTrace()
    }
}

fun String.addTimeMoment(): String {
    val sdm24 = SimpleDateFormat("HH:mm",Locale.getDefault())
    val sdm12 = SimpleDateFormat("hh:mm a", Locale("es","ES"))
    return try {
        val dt24 = sdm24.parse(this)
        var result = sdm12.format(dt24)
        // Keeps the hh:mm part and swaps the locale marker for AM or PM, so "14:30" becomes "02:30
        // PM". Any text without the morning marker, which contains a non-breaking space, is
        // labelled PM.
        result = result.split(" ")[0] + ' ' + (if(result.contains("a.\u00a0m."))"AM" else "PM")
        result
    } catch (e : ParseException) {
        e.printStackTrace()
        this
    }
}

fun Long.formatExpirationDateToCouponItem(): String {
    val locale = Locale("es","ES")
    val outputDateFormat = SimpleDateFormat("dd/MM", locale)
    return try {
        // The catch falls back to today's day and month in the same "vence dd/MM" shape.
        val date = Date(this)
        "vence ${outputDateFormat.format(date)}"
    } catch (e : Exception) {
        "vence ${outputDateFormat.format(Date())}"
    }
}

fun Date.toCustomTlaFormat(): String {
    val outputDateFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
    val outputTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Prints the same instant twice, as a two-digit-year date and a 24-hour time, both in the
    // device time zone.
    return "Fecha ${outputDateFormat.format(this)} Hora ${outputTimeFormat.format(this)} hs."
}

fun Long.formatToCustomDate(outputFormat: String): String {
    val outputFmt = SimpleDateFormat(outputFormat, Locale.getDefault())
    return try {
        // The receiver is read as epoch milliseconds, and a formatting failure returns the raw
        // number as text.
        outputFmt.format(Date(this)) ?: this.toString()
    } catch (e: Exception) {
        this.toString()
    }
}

@Throws(ParseException::class)
fun String.toSerialNumber(): Long {
    // The serial is a whole-day count from 1 January 1900 00:00, with both dates taken in UTC, so
    // "01/01/1900" gives 0 and "02/01/1900" gives 1; the division drops partial days.
    val excelEpochStartDateMilis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        set(1900, 0, 1, 0, 0, 0)  // Set date to January 1, 1900, at 00:00:00
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date: Date = dateFormat.parse(this)
    val days: Long = (date.time - excelEpochStartDateMilis) / (1000 * 60 * 60 * 24)
    return days
}

fun Double?.formatToMoney(currencySymbol: String = "$"): String? {
    if (this == null) return null
    val formatter = DecimalFormat("#,###,##0.00")
    // Formats the absolute value with the device separators and then swaps them. With a
    // '.'-decimal locale, -1234.5 becomes "1,234.50", then "1.234,50", and finally "- $1.234,50".
    val formattedResult = formatter.format(abs(this)).swapCommaAndDot()
    return if (this < 0) "- $currencySymbol${formattedResult}" else "$currencySymbol${formattedResult}"
}

fun String.swapCommaAndDot(): String = buildString {
    // A single pass swaps dots and commas, so no placeholder character is needed.
    for (element in this@swapCommaAndDot) {
        append(
            when (element) {
                '.' -> ','
                ',' -> '.'
                else -> element
            }
        )
    }
}

fun Long.toFormattedTime(): String {
    // hh is a 12-hour clock with no AM/PM marker, so 13:05:00 and 01:05:00 render the same.
    val format = SimpleDateFormat("hh:mm:ss", Locale.getDefault())
    val date = Date(this)
    return format.format(date)
}

fun String.extractEmail(): String {
    // Matches only masked addresses, where the local part ends in one or more '*' before '@'. If
    // nothing matches, the whole input is returned.
    val regex = Regex("[a-zA-Z0-9._%+-]+\\*+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
    return regex.find(this)?.value ?: this
}
