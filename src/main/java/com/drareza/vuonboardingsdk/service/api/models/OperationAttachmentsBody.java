/*
 * Request body that lists the attachments of one operation, identified like OperationBody by its
 * GUID, numeric id and user name.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.List;

public class OperationAttachmentsBody {
    private List<AttachmentBody> attachments;
    private String operationGuid;
    private Long operationId;
    private String userName;

    /**
     * Stores the list in the attachments field; the setter's different name does not change the
     * field's name.
     */
    public void setAttachmentBodyList(List<AttachmentBody> attachments) {
        this.attachments = attachments;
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
