/*
 * Client-check reply whose two flags depend only on body.mensaje, matched exactly and
 * case-sensitively against fixed texts.
 */
package com.prirevio.laanonimaplus.tla.tla.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EsClienteResponse{
    @SerializedName("body")
    @Expose
    private Body body;
    @SerializedName("headers")
    @Expose
    private Header headers;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    private static final String RES_YES = "Es cliente";
    private static final String RES_NO = "No es cliente";
    private static final String RES_ERROR_SERVICE_IS_CLIENT ="Ocurrio  un error  en la consulta";


    /**
     * False when body is missing or holds any other message, so "No es cliente" and an error both
     * read as not a client. Call getError() to tell them apart.
     */
    public boolean getIsClient(){
        return body!=null && RES_YES.equals(body.mensaje);
    }
    public boolean getError(){
        return body!=null && RES_ERROR_SERVICE_IS_CLIENT.equals(body.mensaje);
    }
}
