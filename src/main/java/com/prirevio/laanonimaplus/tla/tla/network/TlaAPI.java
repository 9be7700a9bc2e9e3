/*
 * Retrofit interface for the application service, where each method maps one endpoint to a request
 * body or query and a Gson-decoded reply type. Nothing is sent until the returned Call is executed
 * or enqueued.
 */
package com.prirevio.laanonimaplus.tla.tla.network;

import com.prirevio.laanonimaplus.network.data.source.model.request.DniGenericRequest;
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse;
import com.prirevio.laanonimaplus.tla.tla.models.AltaCuentaYTarjetaRequest;
import com.prirevio.laanonimaplus.tla.tla.models.AltaCuentaYTarjetaResponse;
import com.prirevio.laanonimaplus.tla.tla.models.AltaTramiteRequest;
import com.prirevio.laanonimaplus.tla.tla.models.AltaTramiteResponse;
import com.prirevio.laanonimaplus.tla.tla.models.BaseResponse;
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteRequest;
import com.prirevio.laanonimaplus.tla.tla.models.EsClienteResponse;
import com.prirevio.laanonimaplus.tla.tla.models.GetContractSummaryResponse;
import com.prirevio.laanonimaplus.tla.tla.models.GuardarAdjuntosRequest;
import com.prirevio.laanonimaplus.tla.tla.models.ObtenerContratoPDFRequest;
import com.prirevio.laanonimaplus.tla.tla.models.ObtenerContratoPDFResponse;
import com.prirevio.laanonimaplus.tla.tla.models.Sucursales;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Endpoint paths have no leading slash, so they resolve relative to the base URL; TlaLoader adds
 * the trailing slash this depends on.
 */
public interface TlaAPI {

    @POST("esClienteCheckPoint")
    Call<EsClienteResponse> esCliente(@Body EsClienteRequest request);

    @POST("altaTramite")
    Call<AltaTramiteResponse> altaTramite(@Body AltaTramiteRequest request);

    /**
     * Sends a PUT to resetStatus with a DniGenericRequest body and decodes a GetTlaStatusResponse,
     * not a request or reply type from the models package.
     */
    @PUT("resetStatus")
    Call<GetTlaStatusResponse> rechazarTramite(@Body DniGenericRequest request);

    @POST("guardarAdjuntos")
    Call<BaseResponse> guardarAdjuntos(@Body GuardarAdjuntosRequest request);

    @GET("obtenerSucursales")
    Call<Sucursales> obtenerSucursales();

    @POST("altaCuentaYTarjeta")
    Call<AltaCuentaYTarjetaResponse> altaCuentaYTarjeta(@Body AltaCuentaYTarjetaRequest request);

    /**
     * The only endpoint that takes a query parameter: idTramite goes into the URL instead of a
     * body.
     */
    @GET("obtenerResumenPDF")
    Call<GetContractSummaryResponse> getContractSummary(@Query("idTramite") String idTramite );

    @POST("obtenerContratoPDF")
    Call<ObtenerContratoPDFResponse> obtenerContratoPDF(@Body ObtenerContratoPDFRequest request);

}
