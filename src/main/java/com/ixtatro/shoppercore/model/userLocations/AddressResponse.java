/*
 * Gson fills data from the data object. It starts as an empty AddressData, so a reply lacking that
 * key still gives an object, and setData replaces it.
 */
package com.ixtatro.shoppercore.model.userLocations;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The shopper's saved addresses.
 */
public class AddressResponse extends BaseResponse {

    @SerializedName("data")
    private AddressData data = new AddressData();

    public AddressData getData() {
        return data;
    }

    public void setData(AddressData data) {
        this.data = data;
    }
}
