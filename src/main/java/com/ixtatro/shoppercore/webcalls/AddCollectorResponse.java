package com.ixtatro.shoppercore.webcalls;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding or editing a collector or a collector's car: the id the server gave it.
 */
public class AddCollectorResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public int getCollectorId() {
        return data == null ? 0 : data.id;
    }

    static class Data {
        @SerializedName("id")
        int id;
    }
}
