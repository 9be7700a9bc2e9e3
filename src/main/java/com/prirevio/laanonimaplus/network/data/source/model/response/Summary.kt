package com.prirevio.laanonimaplus.network.data.source.model.response

/**
 * Card balances and statement dates inside GetCardResumeInfoResponse ("resumen").
 */
data class Summary(
    val availableCash: Double?,
    val availableInstallments: Double?,
    val balancePesos: Double?,
    val balanceUsd: Double?,
    val minimumPayment: Double?,
    val currentClose: String?,
    val currentDue: String?,
    val lastClose: String?,
    val lastDue: String?,
    val nextClose: String?,
    val nextDue: String?
)
