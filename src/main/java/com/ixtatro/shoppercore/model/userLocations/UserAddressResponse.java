/*
 * Wraps a server response whose data object holds a shopper_address entry; getData re-serializes
 * that entry and parses it with Gson into a new UserAddress on every call.
 */
package com.ixtatro.shoppercore.model.userLocations;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddressResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private JsonObject data;

    public UserAddress getData() {
        return  new Gson().fromJson(data.getAsJsonObject("shopper_address").toString(), UserAddress.class);
    }
}
