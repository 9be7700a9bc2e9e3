package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/**
 * Verdict of a closed operation: whether the selfies match the document, with what confidence, and
 * the document's OCR. ocr.extra.mrz is the machine readable zone as JSON text.
 */
public class OperationEndResponse extends GenericResponse {
    private String confidence;
    private boolean identical;
    private Ocr ocr;
    private int operationStatusId;

    public String getConfidence() {
        return confidence;
    }

    public boolean getIdentical() {
        return identical;
    }

    public Ocr getOcr() {
        return ocr;
    }

    public int getOperationStatusId() {
        return operationStatusId;
    }

    public static class Ocr {
        private Extra extra;

        public Extra getExtra() {
            return extra;
        }
    }

    public static class Extra {
        private String mrz;

        public String getMrz() {
            return mrz;
        }
    }
}
