/*
 * Holds one nullable token string; equal strings make equal Token values.
 */
package com.prirevio.laanonimaplus.network.data.source.model.bo

data class Token(val token: String?)
