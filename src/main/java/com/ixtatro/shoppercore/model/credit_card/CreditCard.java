package com.ixtatro.shoppercore.model.credit_card;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The saved card an order was paid with.
 */
public class CreditCard implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("card_type")
    private String brand;
    @SerializedName("last4")
    private String last4;
    @SerializedName("trans_ref")
    private String transRef;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }

    /**
     * The payment provider's reference of the stored card.
     */
    public String getTransRef() {
        return transRef;
    }
}
