/*
 * Connects a SwitchTabConfirmationBottomSheetFragment to its inflated view. The constructor stores
 * the title and switch button in the fragment's fields and attaches click listeners that call
 * onContinueButtonClick and onCancel. unbind reverses this once: it nulls the fields and detaches
 * both listeners.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwitchTabConfirmationBottomSheetFragment_ViewBinding implements Unbinder {
    private SwitchTabConfirmationBottomSheetFragment target;

    private View switchButtonView;

    private View cancelButtonView;

    public SwitchTabConfirmationBottomSheetFragment_ViewBinding(final SwitchTabConfirmationBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.switchTitle = Utils.findRequiredViewAsType(source, R.id.switchTitle, "field 'switchTitle'", AppCompatTextView.class);
        // switchButtonView keeps the view so unbind can remove the listener. The message names
        // both the field and the method, for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchButton' and method 'onContinueButtonClick'");
        target.switchButton = Utils.castView(view, R.id.switchButton, "field 'switchButton'", AppCompatTextView.class);
        switchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueButtonClick();
            }
        });
        // The cancel button only gets a listener, with no fragment field, so this stored reference
        // is the only way to clear it later.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        SwitchTabConfirmationBottomSheetFragment target = this.target;
        // Because target is cleared on the first call, a repeated unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchTitle = null;
        target.switchButton = null;

        // Clicks are detached through the views stored by the constructor, since the fragment
        // fields were nulled just above.
        switchButtonView.setOnClickListener(null);
        switchButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
