/*
 * Request body for one document image. The operation's GUID, id and user name are inherited from
 * OperationBody and place the image within an operation.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import java.util.List;

/**
 * A document image (base64) for an operation, with how the service must read it.
 */
public class DocumentBody extends OperationBody {
    /**
     * The two analyze flags and hasBarcode are primitives, so an unset flag is false rather than
     * absent.
     */
    private boolean analyzeAnomalies;
    private boolean analyzeOcr;
    private String barcodeType;
    private String country;
    /**
     * A boxed Long, so an unset type stays null, unlike the boolean flags.
     */
    private Long documentType;
    private String documentVersion;
    private List<String> extraImages;
    private String file;
    private boolean hasBarcode;

    public void setAnalyzeAnomalies(boolean analyzeAnomalies) {
        this.analyzeAnomalies = analyzeAnomalies;
    }

    public void setAnalyzeOcr(boolean analyzeOcr) {
        this.analyzeOcr = analyzeOcr;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDocumentType(Long documentType) {
        this.documentType = documentType;
    }

    public void setDocumentVersion(String documentVersion) {
        this.documentVersion = documentVersion;
    }

    public void setExtraImages(List<String> extraImages) {
        this.extraImages = extraImages;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHasBarcode(boolean hasBarcode) {
        this.hasBarcode = hasBarcode;
    }
}
