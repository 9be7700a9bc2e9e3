/*
 * Mutable coupon model with a nested Promotions object and Gson name mappings for two fields. Two
 * JSON keys differ from the Java field names and are bound by @SerializedName; the other fields
 * use their own names as keys. Every getter and setter reads or writes a single field directly,
 * with no checks.
 */
package com.prirevio.ubika.network.models;

import com.google.gson.annotations.SerializedName;

public class Coupon implements GenericData {

    private int idCupon;
    private int idPrograma;
    private String idCuponConfiguracion;
    private int idUsuario;
    /**
     * Gson binds this to the JSON key fechaActivacion and keeps the raw string without parsing it.
     * Renaming the Java field keeps the mapping; editing the annotation breaks it.
     */
    @SerializedName("fechaActivacion")
    private String activationDate;
    /**
     * Bound to the JSON key fechaUso as a primitive long, so an absent key reads as 0, not null.
     */
    @SerializedName("fechaUso")
    private long usedDate;
    private int state;
    /**
     * Nested object read from the key promotion. Its accessors are named getPromotions and
     * setPromotions, although the field name is singular.
     */
    private Promotions promotion;
    private String visibleUid;
    private String externalId;
    private String externalIdWeb;

    public String getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public Promotions getPromotions() {
        return promotion;
    }

    public void setPromotions(Promotions promotions) {
        this.promotion = promotions;
    }

    public int getIdCupon() {
        return idCupon;
    }

    public int getIdPrograma() {
        return idPrograma;
    }

    public String getIdCuponConfiguracion() {
        return idCuponConfiguracion;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public int getState() {
        return state;
    }

    public String getVisibleUid() {
        return visibleUid;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalIdWeb() {
        return externalIdWeb;
    }

    public void setIdCupon(int idCupon) {
        this.idCupon = idCupon;
    }

    public void setIdPrograma(int idPrograma) {
        this.idPrograma = idPrograma;
    }

    public void setIdCuponConfiguracion(String idCuponConfiguracion) {
        this.idCuponConfiguracion = idCuponConfiguracion;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVisibleUid(String visibleUid) {
        this.visibleUid = visibleUid;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setExternalIdWeb(String externalIdWeb) {
        this.externalIdWeb = externalIdWeb;
    }

    public long getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(long usedDate) {
        this.usedDate = usedDate;
    }
}
