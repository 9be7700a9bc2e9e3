/*
 * Data holder pairing a string payload with a boolean strategy flag.
 */
package org.infobip.mobile.messaging.chat.models

data class ContextualData(val data: String, val allMultiThreadStrategy: Boolean)
