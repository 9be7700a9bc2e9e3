/*
 * Request body that opens an operation. Each field is set on its own and none is read back. The
 * Boolean fields are boxed, so, like the strings, they stay null until set.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Opens an operation for a user, describing the device it runs on.
 */
public class OperationNewBody {
    private String applicationVersion;
    private String captureLogTraceId;
    /**
     * Null until set, which is different from a false agreement.
     */
    private Boolean dataAgreement;
    private String deviceHash;
    private String deviceManufacture;
    private String deviceName;
    private String ipAddress;
    private String operativeSystem;
    private String operativeSystemVersion;
    /**
     * Boxed like dataAgreement: null means the value was not reported, not that it is false.
     */
    private Boolean rooted;
    private String userName;

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    /**
     * Links the new operation to a capture log trace by that trace's id.
     */
    public void setCaptureLogTraceId(String captureLogTraceId) {
        this.captureLogTraceId = captureLogTraceId;
    }

    public void setDataAgreement(Boolean dataAgreement) {
        this.dataAgreement = dataAgreement;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
