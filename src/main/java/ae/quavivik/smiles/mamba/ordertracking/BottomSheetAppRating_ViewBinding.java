/*
 * Wires the rating bottom sheet's two buttons to the sheet's handlers. The constructor looks up
 * the cancel and rate views in the inflated layout and installs debounced click listeners that
 * call back into the target. unbind later detaches those listeners and drops every reference. The
 * view fields exist only so that unbind can reach the same views again.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomSheetAppRating_ViewBinding implements Unbinder {
    private BottomSheetAppRating target;

    private View viewCancelButton;

    private View viewRateSmilesButton;

    /**
     * Lookup fails fast if either id is absent from source, so the layout must contain both
     * buttons.
     */
    public BottomSheetAppRating_ViewBinding(BottomSheetAppRating target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_smiles_button, "method 'onRateSmilesButtonClicked'");
        viewRateSmilesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRateSmilesButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        target = null;

        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewRateSmilesButton.setOnClickListener(null);
        viewRateSmilesButton = null;
    }
}
