package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.document.model.Document;

import java.util.Map;

/**
 * The document read from the barcode, whole and as its extra data fields.
 */
public class DataBody extends OperationBody {
    private Map<String, String> data;
    private Document document;

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}
