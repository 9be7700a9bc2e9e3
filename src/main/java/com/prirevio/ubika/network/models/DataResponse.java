package com.prirevio.ubika.network.models;

/**
 * Reply envelope whose "data" holds one object.
 */
public class DataResponse<G extends GenericData> extends BaseResponse<G> {

    private G data;

    @Override
    public G getData() {
        return data;
    }
}
