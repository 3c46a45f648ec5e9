/*
 * Reports the selected payment method as an int code, with a card that may be null and a disabled
 * flag; also reports the ids of deleted saved cards.
 */
package com.ixtatro.shoppercore.interfaces;

import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;

import javax.annotation.Nullable;

public interface PaymentMethodSelectListener {

    void onPaymentMethodSelected(int currentMethod, @Nullable AdyenCreditCard card, boolean isDisabled);

    void cardDeleted(String savedCardId);

}
