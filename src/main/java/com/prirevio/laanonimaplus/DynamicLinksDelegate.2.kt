package com.prirevio.laanonimaplus

/**
 * File-private, so only code in this file can refer to this value.
 */
private const val RESPONSE_OK = "OK"
