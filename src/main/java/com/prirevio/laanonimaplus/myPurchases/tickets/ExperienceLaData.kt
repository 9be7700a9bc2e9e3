/*
 * Holds a ticket's PDF as base64 text and its experience URL.
 */
package com.prirevio.laanonimaplus.myPurchases.tickets

data class ExperienceLaData(val pdfBase64: String, val urlExperience: String)
