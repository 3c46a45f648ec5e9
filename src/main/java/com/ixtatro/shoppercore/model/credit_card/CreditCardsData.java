/*
 * Wraps a list of CreditCard objects that Gson reads from the JSON key credit_cards.
 */
package com.ixtatro.shoppercore.model.credit_card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditCardsData {

    @Expose
    @SerializedName("credit_cards")
    List<CreditCard> creditCards;

}
