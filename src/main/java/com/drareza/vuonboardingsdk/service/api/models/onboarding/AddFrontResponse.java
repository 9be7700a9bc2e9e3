package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

/**
 * Answer to the front image: whether the back is needed too and the country the service read.
 */
public class AddFrontResponse extends GenericResponse {
    private boolean addBackRequired;
    private String detectedCountry;

    public String getDetectedCountry() {
        return detectedCountry;
    }

    public boolean isAddBackRequired() {
        return addBackRequired;
    }
}
