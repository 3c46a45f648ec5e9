/*
 * Connects the pickup-confirmation sheet to its layout. The constructor assigns the location text
 * view into the target's field and attaches debounced click listeners to the okay and cancel
 * buttons that call the target's handlers. unbind reverses this by clearing the field and
 * listeners and nulling the held views; it must follow construction and run only once.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomSheetConfirmOrderPickUp_ViewBinding implements Unbinder {
    private BottomSheetConfirmOrderPickUp target;

    private View viewBtnOkay;

    private View viewBtnCancel;

    public BottomSheetConfirmOrderPickUp_ViewBinding(BottomSheetConfirmOrderPickUp target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TextView, naming the field in the message.
        target.tvRestaurantLocation = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_location, "field 'tvRestaurantLocation'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_okay, "method 'onBtnOkayClick'");
        viewBtnOkay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnOkayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelPressed'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetConfirmOrderPickUp target = this.target;
        // A second unbind call finds target already null and throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRestaurantLocation = null;

        viewBtnOkay.setOnClickListener(null);
        viewBtnOkay = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
