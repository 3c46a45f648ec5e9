/*
 * Pairs a numeric payment type with a card object and a selection flag. Only the flag can change
 * after construction, through setSelected.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;

public class PaymentMethod {

    private int paymentType;
    private boolean isSelected;
    private AdyenCreditCard creditCard;

    public PaymentMethod(int paymentType, AdyenCreditCard creditCard, boolean isSelected) {
        this.paymentType = paymentType;
        this.creditCard = creditCard;
        this.isSelected = isSelected;
    }

    public AdyenCreditCard getCreditCard() {
        return creditCard;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Does not touch other PaymentMethod instances, so callers clear any previous selection
     * themselves.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
