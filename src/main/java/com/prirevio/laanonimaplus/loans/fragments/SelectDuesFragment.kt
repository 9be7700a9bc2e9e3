package com.prirevio.laanonimaplus.loans.fragments

/**
 * Private to this file, so no other file can use it.
 */
private const val TOKEN_ZERO = "0"
private const val EXPIRATION_DATE = 10
