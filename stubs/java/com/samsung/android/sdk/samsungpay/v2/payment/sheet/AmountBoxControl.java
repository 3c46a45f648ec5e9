// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): the amount box of the custom payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public class AmountBoxControl extends SheetControl {
    public static final String FORMAT_TOTAL_PRICE_ONLY = "FORMAT_TOTAL_PRICE_ONLY";
    private final String currencyCode;
    private double amountTotal;
    private String displayOption = FORMAT_TOTAL_PRICE_ONLY;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        this.currencyCode = currencyCode;
    }
    public void setAmountTotal(double amount, String displayOption) {
        if (amount < 0) throw new IllegalArgumentException("amount must not be negative");
        this.amountTotal = amount;
        this.displayOption = displayOption;
    }
    public double getAmountTotal() { return amountTotal; }
    public String getCurrencyCode() { return currencyCode; }
    public String getDisplayOption() { return displayOption; }
}
