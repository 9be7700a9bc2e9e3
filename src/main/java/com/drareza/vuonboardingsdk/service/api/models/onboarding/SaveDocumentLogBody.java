package com.drareza.vuonboardingsdk.service.api.models.onboarding;

/**
 * Trace log entry of a document capture; the screen id tells front (1) from back (2).
 */
public class SaveDocumentLogBody extends SaveLogBodyBase {
    private int screenId;

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }
}
