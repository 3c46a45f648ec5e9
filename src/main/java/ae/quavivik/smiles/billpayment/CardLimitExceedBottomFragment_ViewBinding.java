/*
 * Wires the fragment's manage-card and later buttons to its onBtnOkayClick and onLaterClicked
 * handlers through debouncing click listeners, and keeps both views so unbind can detach them. The
 * constructor must run before unbind, and unbind may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.billpayment.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardLimitExceedBottomFragment_ViewBinding implements Unbinder {
    private CardLimitExceedBottomFragment target;

    private View btnManageCardView;
    private View btnLaterView;

    public CardLimitExceedBottomFragment_ViewBinding(final CardLimitExceedBottomFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_manage_card, "method 'onBtnOkayClick'");
        btnManageCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnOkayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_later, "method 'onLaterClicked'");
        btnLaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLaterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops the anonymous classes that hold the fragment, so the
        // buttons no longer call back into it after unbinding.
        btnManageCardView.setOnClickListener(null);
        btnManageCardView = null;
        btnLaterView.setOnClickListener(null);
        btnLaterView = null;
    }
}
