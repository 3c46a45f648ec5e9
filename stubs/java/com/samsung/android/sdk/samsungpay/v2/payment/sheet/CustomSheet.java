// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): the custom payment sheet and its controls, by id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.ArrayList;
import java.util.List;

public class CustomSheet {
    private final List<SheetControl> controls = new ArrayList<>();

    public void addControl(SheetControl control) {
        if (getSheetControl(control.getControlId()) != null) throw new IllegalArgumentException("Duplicate control id: " + control.getControlId());
        controls.add(control);
    }
    public SheetControl getSheetControl(String controlId) {
        for (SheetControl c : controls) if (c.getControlId().equals(controlId)) return c;
        return null;
    }
    public void updateControl(SheetControl control) {
        for (int i = 0; i < controls.size(); i++) {
            if (controls.get(i).getControlId().equals(control.getControlId())) { controls.set(i, control); return; }
        }
        throw new IllegalArgumentException("No control with id " + control.getControlId());
    }
    public List<SheetControl> getSheetControls() { return new ArrayList<>(controls); }
}
