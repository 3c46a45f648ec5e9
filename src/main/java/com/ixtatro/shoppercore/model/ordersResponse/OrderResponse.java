/*
 * Wraps an Orders payload under the key "data", alongside the inherited BaseResponse fields.
 */
package com.ixtatro.shoppercore.model.ordersResponse;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.Gson;

import java.io.Serializable;

public class OrderResponse extends BaseResponse implements Serializable
{
    private Orders data;

    public Orders getData() {
        return data;
    }

    /**
     * Gson also serializes the fields inherited from BaseResponse.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
