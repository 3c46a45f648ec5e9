/*
 * Gson fills ordersList from the reply's data array, and a reply without that key keeps the
 * starting empty list. The getter returns that same list, not a copy.
 */
package com.ixtatro.shoppercore.model.orders.tracking;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivered orders still waiting for the shopper's feedback.
 */
public class OrderTrackingResponse extends BaseResponse {

    @SerializedName("data")
    private List<OrderTracking> ordersList = new ArrayList<>();

    public List<OrderTracking> getOrdersList() {
        return ordersList;
    }
}
