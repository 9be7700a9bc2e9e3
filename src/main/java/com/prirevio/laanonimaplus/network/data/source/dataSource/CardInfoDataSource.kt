/*
 * Declares the suspend contract for two card lookups, each keyed by a DNI and a card suffix and
 * returning a Result.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.response.CardLastResumeResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse

interface CardInfoDataSource {
    /**
     * On success the parsed body is wrapped in HttpGenericResponse together with the HTTP status
     * code and message.
     */
    suspend fun callCardLastResume(dni: String, cardSuffix: String): Result<HttpGenericResponse<CardLastResumeResponse>>
    suspend fun getCardResumeInfo(dni: String, cardSuffix: String): Result<HttpGenericResponse<GetCardResumeInfoResponse>>
}
