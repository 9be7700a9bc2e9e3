/*
 * Response envelope holding status, error code, error description and message as strings. G is
 * bounded by GenericData and the class itself implements GenericData, so an envelope can be used
 * where a payload is expected.
 */
package com.prirevio.ubika.network.models;

import java.util.List;

public class BaseResponse<G extends GenericData> implements GenericData {

    private String status;
    private String errorCode;
    private String errorDescription;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null whatever was received, because no field holds a G.
     */
    public G getData() {
        return null;
    }

    /**
     * Returns null in every case, for the same reason as getData.
     */
    public List<G> getListData() {
        return null;
    }

}
