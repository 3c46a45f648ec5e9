// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): starts in-app payments. Samsung Pay is not on this device, so a
// payment fails (ERROR_NOT_READY) unless a test set a READY status and a credential on this stand-in.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

public class PaymentManager extends SpaySdk {
    private static volatile String testCredential;

    private final Context context;
    private final PartnerInfo partnerInfo;
    private CustomSheet currentSheet;
    private PaymentInfo.Amount amount;

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        if (context == null || partnerInfo == null) throw new NullPointerException("context and partnerInfo must not be null");
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    /** Test hook of this stand-in: a non-null credential makes the next payments succeed with it. */
    public static void setPaymentCredentialForTesting(String credential) { testCredential = credential; }

    public void startInAppPayWithCustomSheet(CustomSheetPaymentInfo info, CustomSheetTransactionInfoListener listener) {
        if (info == null || listener == null) throw new NullPointerException("info and listener must not be null");
        currentSheet = info.getCustomSheet();
        String credential = testCredential;
        if (credential == null) {
            Bundle b = new Bundle();
            b.putInt(EXTRA_ERROR_REASON, ERROR_DEVICE_NOT_SAMSUNG);
            listener.onFailure(ERROR_NOT_READY, b);
            return;
        }
        // The card and the result come back at once, on the calling thread, and no sheet is shown.
        // The real SDK opens the Samsung Pay payment sheet and reports only after the user acts.
        listener.onCardInfoUpdated(new CardInfo("test-card", Brand.VISA), currentSheet);
        listener.onSuccess(info, credential, new Bundle());
    }

    public void updateSheet(CustomSheet sheet) {
        if (currentSheet == null) throw new IllegalStateException("No payment sheet is shown.");
        // Only the stored sheet changes here. The real call pushes the new sheet to the payment
        // sheet on screen.
        currentSheet = sheet;
    }

    public void updateAmount(PaymentInfo.Amount amount) {
        if (amount == null) throw new NullPointerException("amount must not be null");
        this.amount = amount;
    }

    public interface TransactionInfoListener {
        void onAddressUpdated(PaymentInfo paymentInfo);
        void onCardInfoUpdated(CardInfo selectedCardInfo);
        void onSuccess(PaymentInfo response, String paymentCredential, Bundle extraPaymentData);
        void onFailure(int errorCode, Bundle errorData);
    }

    public interface CustomSheetTransactionInfoListener {
        void onCardInfoUpdated(CardInfo selectedCardInfo, CustomSheet customSheet);
        void onSuccess(CustomSheetPaymentInfo response, String paymentCredential, Bundle extraPaymentData);
        void onFailure(int errorCode, Bundle errorData);
    }
}
