package com.ixtatro.shoppercore.model.userLocations;

import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * One store; null when the backend found none (for example when it does not deliver to the sent
 * location).
 */
public class SingleRetailerResponse extends BaseResponse {

    @SerializedName("data")
    private Retailer retailer;

    public Retailer getRetailer() {
        return retailer;
    }
}
