/*
 * Carries the applicant's identity, reference phone, marital status, address, branch and the pep
 * and so values for the account-and-card creation call. Gson writes each field under the key named
 * in its annotation, which here matches the field name.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import com.google.gson.annotations.SerializedName;

/**
 * Has no getters or setters, so the constructor fixes the values and only Gson reads them, when it
 * serializes the body.
 */
public class AltaCuentaYTarjetaRequest {
    @SerializedName("nroTramite")
    private String nroTramite;
    @SerializedName("tipoDocumento")
    private String tipoDocumento;
    @SerializedName("numeroDocumento")
    private String numeroDocumento;
    @SerializedName("sexo")
    private String sexo;
    @SerializedName("nacionalidad")
    private String nacionalidad;
    @SerializedName("telefonoDeReferenciaDdn")
    private String telefonoDeReferenciaDdn;
    @SerializedName("telefonoDeReferenciaNumero")
    private String telefonoDeReferenciaNumero;
    @SerializedName("estadoCivil")
    private String estadoCivil;
    @SerializedName("calle")
    private String calle;
    @SerializedName("nro")
    private String nro;
    @SerializedName("piso")
    private String piso;
    @SerializedName("dpto")
    private String dpto;
    @SerializedName("provincia")
    private String provincia;
    @SerializedName("localidad")
    private String localidad;
    @SerializedName("nroSucursal")
    private String nroSucursal;
    @SerializedName("pep")
    private String pep;
    @SerializedName("so")
    private String so;

    /**
     * All arguments are Strings taken by position, so swapping two, such as calle and nro or
     * provincia and localidad, still compiles and sends them under the wrong keys. Nothing is
     * validated or trimmed, and Gson's default settings leave a null argument out of the JSON.
     */
    public AltaCuentaYTarjetaRequest(String nroTramite,String tipoDocumento, String numeroDocumento, String sexo, String nacionalidad, String telefonoDeReferenciaDdn, String telefonoDeReferenciaNumero,
                                     String estadoCivil, String calle, String nro, String piso, String dpto, String provincia, String localidad, String nroSucursal,  String pep, String so){
        this.nroTramite = nroTramite;
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.sexo = sexo;
        this.nacionalidad = nacionalidad;
        this.telefonoDeReferenciaDdn = telefonoDeReferenciaDdn;
        this.telefonoDeReferenciaNumero = telefonoDeReferenciaNumero;
        this.estadoCivil = estadoCivil;
        this.calle = calle;
        this.nro = nro;
        this.piso = piso;
        this.dpto = dpto;
        this.provincia = provincia;
        this.localidad = localidad;
        this.nroSucursal = nroSucursal;
        this.pep = pep;
        this.so = so;
    }
}
