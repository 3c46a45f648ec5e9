/*
 * Choices offered after a failed payment: change the payment method or try again.
 */
package com.ixtatro.shoppercore.interfaces;

public interface PaymentFailedCallback {
    void onPaymentMethodChangeClicked();

    void onTryAgainClicked();
}
