// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): the card the user picked on the payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class CardInfo {
    private final String cardId;
    private final SpaySdk.Brand brand;
    public CardInfo(String cardId, SpaySdk.Brand brand) { this.cardId = cardId; this.brand = brand; }
    public String getCardId() { return cardId; }
    public SpaySdk.Brand getBrand() { return brand; }
}
