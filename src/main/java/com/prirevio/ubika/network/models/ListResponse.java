package com.prirevio.ubika.network.models;

import java.util.List;

/**
 * Reply envelope whose "data" holds a list.
 */
public class ListResponse<G extends GenericData> extends BaseResponse<G> {

    private List<G> data;

    @Override
    public List<G> getListData() {
        return data;
    }
}
