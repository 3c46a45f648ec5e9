/*
 * Event reporting the result of a web view flow through four flags: success, changing payment
 * methods, back pressed and adding a new card. Callers that leave out the last flag go through the
 * three-argument constructor.
 */
package com.ixtatro.shoppercore.bus.event;

public class WebViewCallback {

    private final boolean isSuccess;
    private final boolean isChangingPaymentMethods;
    private final boolean isBackPressed;
    private final boolean isAddingNewCard;


    public boolean isAddingNewCard() {
        return isAddingNewCard;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public boolean isChangingPaymentMethods() {
        return isChangingPaymentMethods;
    }

    public boolean isSuccess() {
        return isSuccess;
    }


    public WebViewCallback(boolean isSuccess, boolean isChangingPaymentMethods, boolean isBackPressed) {
        // isAddingNewCard defaults to false here.
        this(isSuccess, isChangingPaymentMethods, isBackPressed, false);
    }

    public WebViewCallback(boolean isSuccess, boolean isChangingPaymentMethods, boolean isBackPressed, boolean isAddingNewCard) {
        this.isSuccess = isSuccess;
        this.isChangingPaymentMethods = isChangingPaymentMethods;
        this.isBackPressed = isBackPressed;
        this.isAddingNewCard = isAddingNewCard;
    }
}
