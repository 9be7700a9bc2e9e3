/*
 * Defines the suspend operations a TLA data source has to provide, each wrapping its response in
 * Result. The four get calls and the three status calls that take a DniGenericRequest share that
 * single request type. Every save call and every status call answers with GetTlaStatusResponse.
 */
package com.prirevio.laanonimaplus.network.data.source.dataSource

import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostDniRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveTlaStatusRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostDniResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostFaceResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostPhoneResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostScoringResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

/**
 * Interfaz para comunicación con la API TLA
 */
interface TlaDataSource {
    /**
     * The four get methods take a DniGenericRequest and differ only in their response type.
     */
    suspend fun getPostDni(body: DniGenericRequest): Result<GetPostDniResponse>
    suspend fun getPostPhone(body: DniGenericRequest): Result<GetPostPhoneResponse>
    suspend fun getPostFace(body: DniGenericRequest): Result<GetPostFaceResponse>
    suspend fun getPostScoring(body: DniGenericRequest): Result<GetPostScoringResponse>
    /**
     * Each save method has its own request type but returns the shared GetTlaStatusResponse.
     */
    suspend fun savePostDni(body: SavePostDniRequest): Result<GetTlaStatusResponse>
    suspend fun savePostPhone(body: SavePostPhoneRequest): Result<GetTlaStatusResponse>
    suspend fun savePostFace(body: SavePostFaceRequest): Result<GetTlaStatusResponse>
    suspend fun savePostScoring(body: SavePostScringRequest): Result<GetTlaStatusResponse>
    /**
     * Takes the generic request used by the get calls, not a request type of its own.
     */
    suspend fun resetStatus(body: DniGenericRequest): Result<GetTlaStatusResponse>
    /**
     * This is the only status method with a dedicated request type, SaveTlaStatusRequest.
     */
    suspend fun saveStatusOnboarding(body: SaveTlaStatusRequest): Result<GetTlaStatusResponse>
    /**
     * Reads the status using the same generic request as the get calls.
     */
    suspend fun getStatusOnboarding(body: DniGenericRequest): Result<GetTlaStatusResponse>
}
