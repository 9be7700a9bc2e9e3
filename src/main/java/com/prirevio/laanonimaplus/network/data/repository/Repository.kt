/*
 * Declares the suspend calls the app makes to its backends, grouped by the section comments into
 * TLA, Loans, WebFlow, CardInfo, CardShipment, etradeproducts and etrade calls, plus the untagged
 * calls at the top. All calls except getCvs return a Result, so callers branch on Success, Error,
 * BusinessError or Loading instead of catching exceptions. Because every call is suspend, each one
 * must run inside a coroutine. RepositoryHelper supplies the implementation: a DefaultRepository
 * built from one remote data source per group and shared by all callers. Request bodies, ids and
 * tokens arrive as parameters on each call, and the interface declares no properties of its own.
 */
package com.prirevio.laanonimaplus.network.data.repository

import com.prirevio.laanonimaplus.network.data.source.model.bo.CouponProduct
import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.EasyPromosBodyRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetScoreRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.GetSimulacionRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveConfirmLoanRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostDniRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SaveTlaStatusRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetLegajoClienteRequest
import com.prirevio.laanonimaplus.network.data.source.model.request.SetSimulacionesRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.CardLastResumeResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EasyPromosTokenUserResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeOrderDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradePendingOrderResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketDetailResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.EtradeTicketListResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardResumeInfoResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetCardTrackingResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetGenerarDocsResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostConfirmLoanResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostDniResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostFaceResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostPhoneResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPostScoringResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPrestamosResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetPromotionStatusEasyPromosResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetScoreResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetSimulacionesResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.HttpGenericResponse
import com.prirevio.laanonimaplus.network.data.source.model.response.SaveLegajoClienteResponse
import com.prirevio.ubika.network.models.ActivateCoupons
import com.prirevio.ubika.network.models.ActivateCouponsWithLocalityBody
import com.prirevio.ubika.network.models.BaseResponse
import com.prirevio.ubika.network.models.CheckVersion
import com.prirevio.ubika.network.models.HaveCoupons
import com.prirevio.ubika.network.models.UserLastTimeBody

/**
 * Some return types go deeper than a plain Result. getCardResumeInfo and callCardLastResume wrap
 * their payload in an HttpGenericResponse inside the Result. getPromotionStatus and
 * easyPromosAutoLogin return a nullable Result, so callers must handle null before they match on
 * Success or Error. getPendingOrders and getHistoryOrders both yield EtradePendingOrderResponse
 * and take pageSize and pageNumber, which leaves the choice of page to the caller.
 */
interface Repository {
    /**
     * This is the only call here with no parameter at all, so the request carries only what the
     * implementation adds itself.
     */
    suspend fun checkVersion(): Result<CheckVersion>
    /**
     * The BaseResponse payload type is a star projection, so only the envelope's own fields can be
     * read without a cast.
     */
    suspend fun userLastTime(body: UserLastTimeBody): Result<BaseResponse<*>>
    /**
     * It returns Unit rather than a Result, so the caller gets no data back and cannot branch on
     * Error or BusinessError. A failure either propagates as an exception or is not reported to
     * the caller.
     */
    suspend fun getCvs()
    /**
     * program and userId are Long values, while activateUser takes its programId as a String, so
     * the two calls do not share a parameter type for the program.
     */
    suspend fun haveCoupons(program: Long, userId: Long, cvs: String): Result<HaveCoupons>
    /**
     * This uses the same untyped envelope as userLastTime, so a Success gives the envelope's own
     * fields only.
     */
    suspend fun activateUser(programId: String, token: String): Result<BaseResponse<*>>
    /**
     * It returns the typed ActivateCoupons model rather than an untyped BaseResponse envelope, so
     * a Success payload can be read directly without a cast.
     */
    suspend fun activateCoupons(activateCouponsBody: ActivateCouponsWithLocalityBody): Result<ActivateCoupons>

    //TLA
    suspend fun getStatusOnboarding(body: DniGenericRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun resetStatus(body: DniGenericRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun saveStatusOnboarding(body: SaveTlaStatusRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun savePostDni(body: SavePostDniRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun getPostDni(body: DniGenericRequest): Result<GetPostDniResponse>

    //TLA
    suspend fun savePostPhone(body: SavePostPhoneRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun getPostPhone(body: DniGenericRequest): Result<GetPostPhoneResponse>

    //TLA
    suspend fun savePostFace(body: SavePostFaceRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun getPostFace(body: DniGenericRequest): Result<GetPostFaceResponse>

    //TLA
    suspend fun savePostScoring(body: SavePostScringRequest): Result<GetTlaStatusResponse>

    //TLA
    suspend fun getPostScoring(body: DniGenericRequest): Result<GetPostScoringResponse>

    //TLA
    suspend fun getPromotionStatus(): Result<GetPromotionStatusEasyPromosResponse>?

    //TLA
    suspend fun easyPromosAutoLogin(body: EasyPromosBodyRequest): Result<EasyPromosTokenUserResponse>?

    //Loans
    suspend fun getPrestamos(tokenPlus: String): Result<GetPrestamosResponse>

    //Loans
    suspend fun getSimulaciones(body: GetSimulacionRequest): Result<GetSimulacionesResponse>

    //Loans
    suspend fun getScore(body: GetScoreRequest): Result<GetScoreResponse>

    //Loans
    suspend fun setSimulaciones(body: SetSimulacionesRequest): Result<GetSimulacionesResponse>

    //Loans
    suspend fun saveConfirmLoan(
        tokenPlus: String,
        body: SaveConfirmLoanRequest
    ): Result<GetPostConfirmLoanResponse>

    //Loans
    suspend fun getCardTracking(dni: String): Result<GetCardTrackingResponse>

    //Loans
    suspend fun getGenerarDocs(body: GenerarDocsRequest): Result<GetGenerarDocsResponse>

    //WebFlow
    suspend fun setLegajosClientes(body: SetLegajoClienteRequest): Result<SaveLegajoClienteResponse>

    //CardInfo
    suspend fun getCardResumeInfo(
        dni: String,
        cardSuffix: String
    ): Result<HttpGenericResponse<GetCardResumeInfoResponse>>

    //CardShipment
    suspend fun callCardLastResume(
        dni: String,
        cardSuffix: String
    ): Result<HttpGenericResponse<CardLastResumeResponse>>

    //etradeproducts
    suspend fun getScannerProductPrice(
        office: String,
        products: String,
        token: String
    ): Result<List<CouponProduct>>

    //etradeproducts
    suspend fun getCouponLaolInfoProducts(
        office: String,
        products: String,
        token: String
    ): Result<List<CouponProduct>>

    //etrade
    suspend fun getPendingOrders(
        token: String,
        pageSize: Int,
        pageNumber: Int
    ): Result<EtradePendingOrderResponse>

    //etrade
    suspend fun getHistoryOrders(
        token: String,
        pageSize: Int,
        pageNumber: Int
    ): Result<EtradePendingOrderResponse>

    //etrade
    suspend fun getOrderDetail(token: String, orderId: String): Result<EtradeOrderDetailResponse>

    //etrade
    suspend fun getTicketsList(
        token: String,
        dni: String
    ): Result<EtradeTicketListResponse>

    //etrade
    suspend fun getTicketDetail(token: String, ticket: String): Result<EtradeTicketDetailResponse>

}
