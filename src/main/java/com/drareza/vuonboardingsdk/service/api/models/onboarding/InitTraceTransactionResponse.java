/*
 * Answer of initTraceTransaction, adding the traceId of the new trace to the shared code and
 * message.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class InitTraceTransactionResponse extends GenericResponse {
    private String traceId;

    public String getTraceId() {
        return traceId;
    }
}
