/*
 * Answer of a scoring call, adding a confidence value that is kept as text.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class OperationScoreReponse extends GenericResponse {
    private String confidence;

    public String getConfidence() {
        return confidence;
    }
}
