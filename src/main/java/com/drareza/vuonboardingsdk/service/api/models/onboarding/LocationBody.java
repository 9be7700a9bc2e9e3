/*
 * Coordinates for an operation, sent as text rather than as numbers, together with OperationBody's
 * identifying fields.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class LocationBody extends OperationBody {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
