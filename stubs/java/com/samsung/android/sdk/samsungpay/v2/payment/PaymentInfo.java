// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): a (normal sheet) payment request and its Amount.
package com.samsung.android.sdk.samsungpay.v2.payment;

public class PaymentInfo {
    private Amount amount;
    private String orderNumber;
    public Amount getAmount() { return amount; }
    public void setAmount(Amount amount) { this.amount = amount; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }

    public static class Amount {
        private final String currencyCode;
        private final String totalPrice;
        public Amount(String currencyCode, String totalPrice) { this.currencyCode = currencyCode; this.totalPrice = totalPrice; }
        public String getCurrencyCode() { return currencyCode; }
        public String getTotalPrice() { return totalPrice; }
    }
}
