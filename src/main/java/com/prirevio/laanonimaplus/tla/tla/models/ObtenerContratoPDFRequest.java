/*
 * Contract PDF request body; nroTramite is sent under its own name.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

public class ObtenerContratoPDFRequest {
    private String nroTramite;

    public ObtenerContratoPDFRequest(String nroTramite) {
        this.nroTramite = nroTramite;
    }
}
