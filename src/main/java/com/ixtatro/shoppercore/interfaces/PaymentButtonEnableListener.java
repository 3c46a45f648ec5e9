/*
 * Tells the implementer whether the button should be enabled and which card id was deleted.
 */
package com.ixtatro.shoppercore.interfaces;

public interface PaymentButtonEnableListener {

    void enableButton(boolean isEnabled);

    void cardDeleted(String cardId);

}
