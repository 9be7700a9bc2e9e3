/*
 * Base of the per-operation request bodies such as DataBody, DocumentBody and LocationBody. Only
 * the user name can be read back.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Identifies an operation: the user, the operation id and its GUID.
 */
public class OperationBody {
    private String operationGuid;
    /**
     * A Long, whereas OperationNewReponse gives the id as text.
     */
    private Long operationId;
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
