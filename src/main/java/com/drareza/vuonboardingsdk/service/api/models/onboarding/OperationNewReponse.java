/*
 * Answer that opens an operation, adding the operation's GUID and id to the shared code and
 * message.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/**
 * The new operation's id (a number sent as text) and GUID.
 */
public class OperationNewReponse extends GenericResponse {
    private String operationGuid;
    /**
     * Kept as text, while OperationBody and UserBody take a Long, so this value needs converting
     * before it is reused there.
     */
    private String operationId;

    public String getOperationGuid() {
        return operationGuid;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
