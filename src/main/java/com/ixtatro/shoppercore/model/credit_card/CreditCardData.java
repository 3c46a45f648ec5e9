/*
 * Wraps a single CreditCard that Gson reads from the JSON key credit_card.
 */
package com.ixtatro.shoppercore.model.credit_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardData {

    @Expose
    @SerializedName("credit_card")
    private CreditCard creditCards;

}
