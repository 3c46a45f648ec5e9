// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): a custom-sheet payment request.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import java.util.ArrayList;
import java.util.List;

public class CustomSheetPaymentInfo {
    public enum PaymentProtocol { PROTOCOL_3DS, PROTOCOL_EMV, PROTOCOL_COF, PROTOCOL_CPF }
    public enum AddressInPaymentSheet { DO_NOT_SHOW, NEED_BILLING_SPAY, NEED_SHIPPING_SPAY, NEED_BILLING_AND_SHIPPING, NEED_BILLING_SEND_SHIPPING, SEND_SHIPPING, NEED_SHIPPING_SEND_BILLING }

    private String merchantId, merchantName, orderNumber;
    private PaymentProtocol paymentProtocol;
    private AddressInPaymentSheet addressInPaymentSheet = AddressInPaymentSheet.DO_NOT_SHOW;
    private List<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
    private boolean cardHolderNameEnabled, recurringEnabled;
    private CustomSheet customSheet;

    public String getMerchantId() { return merchantId; }
    public String getMerchantName() { return merchantName; }
    public String getOrderNumber() { return orderNumber; }
    public PaymentProtocol getPaymentProtocol() { return paymentProtocol; }
    public AddressInPaymentSheet getAddressInPaymentSheet() { return addressInPaymentSheet; }
    public List<SpaySdk.Brand> getAllowedCardBrands() { return allowedCardBrands; }
    public boolean isCardHolderNameEnabled() { return cardHolderNameEnabled; }
    public boolean isRecurringEnabled() { return recurringEnabled; }
    public CustomSheet getCustomSheet() { return customSheet; }

    public static class Builder {
        private final CustomSheetPaymentInfo info = new CustomSheetPaymentInfo();
        public Builder setMerchantId(String v) { info.merchantId = v; return this; }
        public Builder setMerchantName(String v) { info.merchantName = v; return this; }
        public Builder setOrderNumber(String v) { info.orderNumber = v; return this; }
        public Builder setPaymentProtocol(PaymentProtocol v) { info.paymentProtocol = v; return this; }
        public Builder setAddressInPaymentSheet(AddressInPaymentSheet v) { info.addressInPaymentSheet = v; return this; }
        public Builder setAllowedCardBrands(List<SpaySdk.Brand> v) { info.allowedCardBrands = v; return this; }
        public Builder setCardHolderNameEnabled(boolean v) { info.cardHolderNameEnabled = v; return this; }
        public Builder setRecurringEnabled(boolean v) { info.recurringEnabled = v; return this; }
        public Builder setCustomSheet(CustomSheet v) { info.customSheet = v; return this; }
        public CustomSheetPaymentInfo build() {
            if (info.merchantName == null || info.customSheet == null) throw new NullPointerException("Merchant name and custom sheet are mandatory.");
            return info;
        }
    }
}
