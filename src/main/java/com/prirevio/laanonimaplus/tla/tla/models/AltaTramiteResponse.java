/*
 * Reply to the application-opening call, with the same fields as the account-and-card reply. Gson
 * fills the private fields from matching JSON keys, and each getter returns null when its key is
 * absent.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class AltaTramiteResponse {
    /**
     * This approval text differs from the account-and-card reply's, so each response must be
     * checked against its own constant.
     */
    public static final String RESULTADO_EVALUACION_OK = "APROBADO";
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
