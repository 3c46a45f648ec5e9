/*
 * Saved card callbacks: a deletion is reported by position and card number string, a selection by
 * the AdyenCreditCard.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;

public interface CreditCardClickListener {
    void onDeleteCardClicked(int position, String cardNumber);
    void onCreditCardClicked(AdyenCreditCard card);
}
