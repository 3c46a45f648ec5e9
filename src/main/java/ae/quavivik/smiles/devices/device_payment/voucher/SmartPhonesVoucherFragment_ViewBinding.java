/*
 * Connects the voucher fragment to its layout. It looks up the promo field, error text and OK
 * button, stores them in the fragment's fields, and routes OK and cancel clicks to the fragment's
 * handlers; unbind reverses all of this.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.EditTextWithClear;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhonesVoucherFragment_ViewBinding implements Unbinder {
    private SmartPhonesVoucherFragment target;
    private View view7f0a146d;
    private View view7f0a13db;

    public SmartPhonesVoucherFragment_ViewBinding(final SmartPhonesVoucherFragment target,
            View source) {
        this.target = target;

        View view;
        // Required lookups throw if the view is missing or of the wrong type, and the message
        // names the field.
        target.mETEnterPromoCode = Utils.findRequiredViewAsType(source, R.id.et_enter_promo_code,
                "field 'mETEnterPromoCode'", EditTextWithClear.class);
        target.mTVError = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mTVError'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTVOk' and method 'OnOkClick'");
        target.mTVOk = Utils.castView(view, R.id.tv_ok, "field 'mTVOk'", TextView.class);
        view7f0a146d = view;
        // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
        // double tap starts a single validation request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnOkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        view7f0a13db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmartPhonesVoucherFragment target = this.target;
        // A second unbind fails at once. The target reference is cleared before the fields, so the
        // binding no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mETEnterPromoCode = null;
        target.mTVError = null;
        target.mTVOk = null;

        // Removing the listeners stops the views from keeping the fragment reachable through their
        // click handlers.
        view7f0a146d.setOnClickListener(null);
        view7f0a146d = null;
        view7f0a13db.setOnClickListener(null);
        view7f0a13db = null;
    }
}
