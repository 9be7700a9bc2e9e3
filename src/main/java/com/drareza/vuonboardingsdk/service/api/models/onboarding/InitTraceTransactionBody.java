/*
 * Body of initTraceTransaction: the client id and platform that open a trace.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class InitTraceTransactionBody {
    private String clientId;
    private String platform;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
