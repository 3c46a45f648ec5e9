package com.ixtatro.shoppercore.model.ordersResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way an order was paid, with the amount paid that way. Payment ids: 4 Smiles points,
 * 5 elWallet, 7 Tabby (see AvailablePaymentType).
 */
public class OrderPaymentMethod implements Serializable {

    @SerializedName("payment_type_id")
    private int paymentId;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private double amount;

    public int getPaymentId() {
        return paymentId;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
