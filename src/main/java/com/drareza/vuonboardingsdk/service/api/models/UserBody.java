/*
 * Collects request data only through setters and gives it back only as JSON, through toString. The
 * two selfie lists are kept apart. The operation fields and traceId tie the body to an operation
 * and to a trace.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import com.google.gson.Gson;

import java.util.List;

/**
 * Selfies and device details for the face registration, face login and onboarding registration
 * calls. Each call fills only the fields it needs.
 */
public class UserBody {
    private List<SelfieBody> analysisSelfieList;
    private String applicationVersion;
    private String countryCode;
    private String deviceManufacture;
    private String deviceName;
    private String gender;
    private String number;
    private String operationGuid;
    /**
     * A Long, while OperationNewReponse returns the id as text, so that text has to be converted
     * before it is set here.
     */
    private Long operationId;
    private String operativeSystem;
    private String operativeSystemVersion;
    private List<SelfieBody> selfieList;
    private String traceId;
    private String userName;

    public void setAnalysisSelfieList(List<SelfieBody> analysisSelfieList) {
        this.analysisSelfieList = analysisSelfieList;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setSelfieList(List<SelfieBody> selfieList) {
        this.selfieList = selfieList;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The request body as JSON, as it is sent.
     */
    @Override
    public String toString() {
        // Builds a new Gson on each call. Gson's default settings leave out fields that are still
        // null, so a body filled for one call shows only that call's fields. Example: with only
        // userName and selfieList set, the output has just those two keys.
        return new Gson().toJson(this);
    }
}
