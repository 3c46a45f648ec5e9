// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): a control on the custom payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public abstract class SheetControl {
    private final String controlId;
    protected SheetControl(String controlId) { this.controlId = controlId; }
    public String getControlId() { return controlId; }
}
