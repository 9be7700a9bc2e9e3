/*
 * Attachment upload body that ties the three images to an application number.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import com.google.gson.annotations.SerializedName;

public class GuardarAdjuntosRequest {
    @SerializedName("nroTramite")
    private String nroTramite;
    /**
     * The Java names differ from the JSON keys: dniFront, dniBack and sign go out as imagenFrente,
     * imagenDorso and imagenFirma.
     */
    @SerializedName("imagenFrente")
    private String dniFront;
    @SerializedName("imagenDorso")
    private final String dniBack;
    @SerializedName("imagenFirma")
    private final String sign;

    public GuardarAdjuntosRequest(String nroTramite , String dniFront, String dniBack, String sign) {
        this.nroTramite = nroTramite;
        this.dniFront = dniFront;
        this.dniBack = dniBack;
        this.sign = sign;
    }
}
