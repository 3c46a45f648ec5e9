package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The amount of an online payment result: value in minor units (fils) and its currency.
 */
public class Amount implements Serializable {
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("value")
    private long value;

    public String getCurrency() {
        return currency;
    }

    public long getValue() {
        return value;
    }
}
