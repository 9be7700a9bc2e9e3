/*
 * Holds the reply to the account-and-card creation call. Gson fills the private fields by
 * reflection from JSON keys equal to the field names, and the getters only read them.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class AltaCuentaYTarjetaResponse {
    /**
     * Callers compare getResultadoEvaluacion() with this exact text to tell a generated card from
     * any other outcome.
     */
    public static final String RESULTADO_EVALUACION_OK = "TARJETA GENERADA";
    private String resultadoEvaluacion;
    private String numeroTramite;
    private String limiteUnPago;
    private String limiteCuotas;
    private String documentacionAPresentar;
    private String motivoRechazo;

    public String getResultadoEvaluacion() {
        return resultadoEvaluacion;
    }

    public String getNumeroTramite() {
        return numeroTramite;
    }

    public String getLimiteUnPago() {
        return limiteUnPago;
    }

    public String getLimiteCuotas() {
        return limiteCuotas;
    }

    public String getDocumentacionAPresentar() {
        return documentacionAPresentar;
    }

    public String getMotivoRechazo() {
        return motivoRechazo;
    }
}
