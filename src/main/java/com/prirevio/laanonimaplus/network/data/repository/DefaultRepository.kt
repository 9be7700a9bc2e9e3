/*
 * Implements Repository as one entry point that forwards every call to one of nine injected data
 * sources. The sources cover Ubika coupons and users, TLA onboarding steps, EasyPromos, loans,
 * WebFlow simulations and documents, eTrade tickets and orders, card info, card shipment and
 * eTrade products. Each override is a suspend function that awaits the matching data-source call
 * and returns its result unchanged, adding no caching, mapping, retry or error handling. The class
 * holds no mutable state, so this layer imposes no call order; any sequencing, such as the
 * onboarding get and save pairs, is left to callers and sources. Tokens and ids are passed in on
 * each call rather than stored.
 */
package com.prirevio.laanonimaplus.network.data.repository

import com.prirevio.laanonimaplus.network.data.source.dataSource.CardInfoRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.CardShipmentDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EasyPromosDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EtradeProductsDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EtradeTicketsDatasource
import com.prirevio.laanonimaplus.network.data.source.dataSource.LoansDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.TlaDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.UbikaDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.WebFlowDaraSource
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
 * All dependencies arrive through the constructor as read-only properties. Only
 * easyPromosDataSource may be null, which is why the two EasyPromos methods return a nullable
 * Result.
 */
class DefaultRepository(
    private val ubikaRemoteDataSource: UbikaDataSource,
    private val tlaRemoteDataSource: TlaDataSource,
    private val easyPromosDataSource: EasyPromosDataSource?,
    private val loansDataSource: LoansDataSource,
    private val webFlowDaraSource: WebFlowDaraSource,
    private val etradeTicketsRemoteDatasource: EtradeTicketsDatasource,
    private val cardInfoRemoteDataSource: CardInfoRemoteDataSource,
    private val cardShipmentDataSource: CardShipmentDataSource,
    private val etradeProductsDataSource: EtradeProductsDataSource
) : Repository {
    /**
     * Returns the Ubika source's Result as is, so success or failure is decided entirely by that
     * source.
     */
    override suspend fun checkVersion(): Result<CheckVersion> {
        return ubikaRemoteDataSource.checkVersion()
    }

    /**
     * program, userId and cvs are passed through positionally without validation, so a zero or
     * negative id reaches the source untouched.
     */
    override suspend fun haveCoupons(program: Long, userId: Long, cvs: String): Result<HaveCoupons> {
        return ubikaRemoteDataSource.haveCoupons(program, userId, cvs)
    }

    /**
     * The body already combines coupon and locality data; it is neither inspected nor altered
     * before forwarding.
     */
    override suspend fun activateCoupons(activateCouponsBody: ActivateCouponsWithLocalityBody): Result<ActivateCoupons> {
        return ubikaRemoteDataSource.activateCoupons(activateCouponsBody)
    }

    /**
     * The TLA methods use DniGenericRequest for reads and reset, and a dedicated request type for
     * each save. Every save, the reset and this status read answer with GetTlaStatusResponse, so
     * callers get an overall status back after each step.
     */
    override suspend fun getStatusOnboarding(body: DniGenericRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.getStatusOnboarding(body)
    }

    /**
     * tokenPlus is supplied per call and is neither stored nor refreshed here, so an expired token
     * surfaces only as whatever the loans source returns.
     */
    override suspend fun getPrestamos(tokenPlus: String): Result<GetPrestamosResponse> {
        return loansDataSource.getPrestamos(tokenPlus)
    }

    /**
     * Uses the same tokenPlus-first argument order as getPrestamos and forwards the confirmation
     * body unchanged.
     */
    override suspend fun saveConfirmLoan(
        tokenPlus: String,
        body: SaveConfirmLoanRequest
    ): Result<GetPostConfirmLoanResponse> {
        return loansDataSource.saveConfirmLoan(tokenPlus, body)
    }

    override suspend fun saveStatusOnboarding(body: SaveTlaStatusRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.saveStatusOnboarding(body)
    }

    override suspend fun getPostPhone(body: DniGenericRequest): Result<GetPostPhoneResponse> {
        return tlaRemoteDataSource.getPostPhone(body)
    }

    override suspend fun savePostPhone(body: SavePostPhoneRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.savePostPhone(body)
    }

    override suspend fun getPostDni(body: DniGenericRequest): Result<GetPostDniResponse> {
        return tlaRemoteDataSource.getPostDni(body)
    }

    override suspend fun savePostDni(body: SavePostDniRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.savePostDni(body)
    }

    override suspend fun getPostFace(body: DniGenericRequest): Result<GetPostFaceResponse> {
        return tlaRemoteDataSource.getPostFace(body)
    }

    override suspend fun savePostFace(body: SavePostFaceRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.savePostFace(body)
    }

    /**
     * Takes only a DniGenericRequest, like the get calls, yet returns GetTlaStatusResponse, like
     * the save calls.
     */
    override suspend fun resetStatus(body: DniGenericRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.resetStatus(body)
    }

    override suspend fun getPostScoring(body: DniGenericRequest): Result<GetPostScoringResponse> {
        return tlaRemoteDataSource.getPostScoring(body)
    }

    /**
     * The request type name SavePostScringRequest differs in spelling from the method name; both
     * are used as they stand.
     */
    override suspend fun savePostScoring(body: SavePostScringRequest): Result<GetTlaStatusResponse> {
        return tlaRemoteDataSource.savePostScoring(body)
    }

    /**
     * With no EasyPromos source injected, the ?. operator yields null and no request is made. For
     * example, with easyPromosDataSource = null, easyPromosAutoLogin(body) returns null. Callers
     * must therefore tell a null (no source) apart from a failed Result.
     */
    override suspend fun easyPromosAutoLogin(body: EasyPromosBodyRequest): Result<EasyPromosTokenUserResponse>? {
        return easyPromosDataSource?.autoLoginEasyPromos(body)
    }

    /**
     * Follows the same null rule as easyPromosAutoLogin and takes no arguments, so nothing
     * user-specific is passed from this layer.
     */
    override suspend fun getPromotionStatus(): Result<GetPromotionStatusEasyPromosResponse>? {
        return easyPromosDataSource?.getPromotionStatus()
    }

    /**
     * getSimulaciones and setSimulaciones both return GetSimulacionesResponse, so one handler can
     * process the answer of either call.
     */
    override suspend fun getSimulaciones(body: GetSimulacionRequest): Result<GetSimulacionesResponse> {
        return webFlowDaraSource.getSimulaciones(body)
    }

    override suspend fun setSimulaciones(body: SetSimulacionesRequest): Result<GetSimulacionesResponse> {
        return webFlowDaraSource.setSimulaciones(body)
    }

    override suspend fun getGenerarDocs(body: GenerarDocsRequest): Result<GetGenerarDocsResponse> {
        return webFlowDaraSource.getGenerarDocs(body)
    }

    override suspend fun setLegajosClientes(body: SetLegajoClienteRequest): Result<SaveLegajoClienteResponse> {
        return webFlowDaraSource.setLegajosClientes(body)
    }

    override suspend fun getScore(body: GetScoreRequest): Result<GetScoreResponse> {
        return webFlowDaraSource.getScore(body)
    }

    /**
     * The star projection in BaseResponse<*> leaves the payload type unknown here, so callers can
     * read that payload only as an untyped value.
     */
    override suspend fun userLastTime(body: UserLastTimeBody): Result<BaseResponse<*>> {
        return ubikaRemoteDataSource.userLastTime(body)
    }

    /**
     * programId is a String here, unlike the Long program in haveCoupons, and no conversion
     * happens in between.
     */
    override suspend fun activateUser(programId: String, token: String): Result<BaseResponse<*>> {
        return ubikaRemoteDataSource.activateUser(programId, token)
    }

    /**
     * Each eTrade call takes the token first. The token and the dni or ticket strings are
     * forwarded exactly as given, with no blank or format check.
     */
    override suspend fun getTicketsList(token: String, dni: String): Result<EtradeTicketListResponse> {
        return etradeTicketsRemoteDatasource.getTicketsList(token, dni)
    }

    override suspend fun getTicketDetail(token: String, ticket: String): Result<EtradeTicketDetailResponse> {
        return etradeTicketsRemoteDatasource.getTicketDetail(token, ticket)
    }

    /**
     * pageSize and pageNumber go to the source unchanged. Whether pages count from 0 or 1, and how
     * zero or negative values are treated, is decided by that source.
     */
    override suspend fun getPendingOrders(
        token: String,
        pageSize: Int,
        pageNumber: Int
    ): Result<EtradePendingOrderResponse> {
        return etradeTicketsRemoteDatasource.getPendingOrders(token, pageSize, pageNumber)
    }

    /**
     * Takes the same paging arguments and returns the same EtradePendingOrderResponse type as
     * getPendingOrders, so both order lists can share one parser.
     */
    override suspend fun getHistoryOrders(
        token: String,
        pageSize: Int,
        pageNumber: Int
    ): Result<EtradePendingOrderResponse> {
        return etradeTicketsRemoteDatasource.getHistoryOrders(token, pageSize, pageNumber)
    }

    /**
     * orderId is a String and is passed straight through; no lookup against previously fetched
     * order lists happens here.
     */
    override suspend fun getOrderDetail(token: String, orderId: String): Result<EtradeOrderDetailResponse> {
        return etradeTicketsRemoteDatasource.getOrderDetail(token, orderId)
    }

    /**
     * The return type is Unit, so whatever the Ubika getCvs call returns is discarded. If that
     * source reports failure through a return value, the failure is lost at this point.
     */
    override suspend fun getCvs() {
        ubikaRemoteDataSource.getCvs()
    }

    /**
     * Card info results come wrapped in HttpGenericResponse, a layer the other calls here lack.
     * dni and cardSuffix are forwarded in that order.
     */
    override suspend fun getCardResumeInfo(
        dni: String,
        cardSuffix: String
    ): Result<HttpGenericResponse<GetCardResumeInfoResponse>> {
        return cardInfoRemoteDataSource.getCardResumeInfo(dni, cardSuffix)
    }

    /**
     * Takes the same dni and cardSuffix pair as getCardResumeInfo but yields a
     * CardLastResumeResponse inside the same wrapper.
     */
    override suspend fun callCardLastResume(
        dni: String,
        cardSuffix: String
    ): Result<HttpGenericResponse<CardLastResumeResponse>> {
        return cardInfoRemoteDataSource.callCardLastResume(dni, cardSuffix)
    }

    /**
     * Shipment tracking needs only dni, unlike the card info calls, which also take cardSuffix.
     */
    override suspend fun getCardTracking(dni: String): Result<GetCardTrackingResponse> {
        return cardShipmentDataSource.getCardTracking(dni)
    }

    /**
     * office, products and token are forwarded in the same order. products is a single String, not
     * a list, and is not split or reshaped before the call.
     */
    override suspend fun getCouponLaolInfoProducts(
        office: String,
        products: String,
        token: String
    ): Result<List<CouponProduct>> {
       return etradeProductsDataSource.getCouponLaolInfoProducts(office, products, token)
    }

    /**
     * Forwards to the source's getScannedProductPrice, whose name differs from this override, so a
     * text search for one name will not find the other. The result type matches
     * getCouponLaolInfoProducts.
     */
    override suspend fun getScannerProductPrice(
        office: String,
        products: String,
        token: String
    ): Result<List<CouponProduct>> {
        return etradeProductsDataSource.getScannedProductPrice(office, products, token)
    }


}
