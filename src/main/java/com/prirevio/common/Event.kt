package com.prirevio.common

/**
 * Wraps a LiveData value that must be consumed once (navigation, dialogs, toasts).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time, then null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content even if it was already handled.
     */
    fun peekContent(): T = content
}
