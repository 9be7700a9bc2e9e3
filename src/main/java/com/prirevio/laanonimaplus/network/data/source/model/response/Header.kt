package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Declares an empty class with no fields, constructor parameters or methods.
 */
class Header
