package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "additionalData" block of an online payment result (Adyen): the card's summary and the
 * reason a payment was refused, when the server sends them.
 */
public class AdditionalData implements Serializable {
    @Expose
    @SerializedName("cardSummary")
    private String cardSummary;
    @Expose
    @SerializedName("refusalReasonRaw")
    private String refusalReasonRaw;

    public String getCardSummary() {
        return cardSummary;
    }

    public String getRefusalReasonRaw() {
        return refusalReasonRaw;
    }
}
