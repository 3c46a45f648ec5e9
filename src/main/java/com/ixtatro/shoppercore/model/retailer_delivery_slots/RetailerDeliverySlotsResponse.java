/*
 * Gson parses the data object into one RetailerDeliverySlotData; the field has no default, so
 * without that key getData returns null.
 */
package com.ixtatro.shoppercore.model.retailer_delivery_slots;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A store with its delivery slots.
 */
public class RetailerDeliverySlotsResponse extends BaseResponse {

    @SerializedName("data")
    private RetailerDeliverySlotData data;

    public RetailerDeliverySlotData getData() {
        return data;
    }
}
