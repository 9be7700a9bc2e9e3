/*
 * Eight severity levels run from 0, the most severe, to 7. LogAppender writes an entry only when
 * its priority is at most the configured one.
 */
package com.prirevio.customLogger

sealed class LogLevel(val name: String, val priority: Int) {
    object EMERGENCY : LogLevel("EMERGENCY", 0)
    object ALERT : LogLevel("ALERT", 1)
    object CRITICAL : LogLevel("CRITICAL", 2)
    object ERROR : LogLevel("ERROR", 3)
    object WARNING : LogLevel("WARNING", 4)
    object NOTICE : LogLevel("NOTICE", 5)
    object INFO : LogLevel("INFO", 6)
    object DEBUG : LogLevel("DEBUG", 7)
}
