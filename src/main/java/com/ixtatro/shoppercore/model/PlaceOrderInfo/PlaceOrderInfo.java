/*
 * Stores order-placement values that Gson maps from JSON and ORMLite stores as columns.
 * placeOrderId is the primary key and defaults to 1.
 */
package com.ixtatro.shoppercore.model.PlaceOrderInfo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class PlaceOrderInfo {

    @DatabaseField(id = true, unique = true)
    @SerializedName("place_order_id")
    private int placeOrderId = 1;

    @DatabaseField
    @SerializedName("userAmount")
    private int userAmount = 0;

    @DatabaseField
    @SerializedName("paymentMethod")
    private int paymentMethod = 3;

    @DatabaseField
    @SerializedName("overFlowWalletValue")
    private Double overFlowWalletValue = 0d;

    /**
     * Field initializers run in order, so this takes overFlowWalletValue's starting value of 0.0.
     * Later changes to overFlowWalletValue do not carry over.
     */
    @DatabaseField
    @SerializedName("walletRemainingValue")
    private Double walletRemainingValue = overFlowWalletValue;

}
