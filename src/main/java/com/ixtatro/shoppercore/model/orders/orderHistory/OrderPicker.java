/*
 * Gson fills this read-only record from id, name and phone_number. An absent id reads as 0 and
 * absent strings as null. Serializable lets it pass through Java serialization.
 */
package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The store employee who picks (shops) the order.
 */
public class OrderPicker implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone_number")
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
