/*
 * Connects a SwitchBranchConfirmationBottomSheetFragment to its inflated view. The constructor
 * finds the title, switch button and message views by id, stores them in the fragment's fields,
 * and attaches click listeners that call onContinueButtonClick and onCancel. unbind undoes this
 * exactly once, and only after the constructor has run.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwitchBranchConfirmationBottomSheetFragment_ViewBinding implements Unbinder {
    private SwitchBranchConfirmationBottomSheetFragment target;

    private View switchButtonView;

    private View cancelButtonView;

    public SwitchBranchConfirmationBottomSheetFragment_ViewBinding(final SwitchBranchConfirmationBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.switchTitle = Utils.findRequiredViewAsType(source, R.id.switchTitle, "field 'switchTitle'", AppCompatTextView.class);
        // The switch button's view is also kept in switchButtonView so that unbind can detach its
        // listener. The description string names both the field and the method, for the error
        // Butter Knife raises when the id is missing.
        view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchButton' and method 'onContinueButtonClick'");
        target.switchButton = Utils.castView(view, R.id.switchButton, "field 'switchButton'", AppCompatTextView.class);
        switchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueButtonClick();
            }
        });
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
        // The cancel view fills no fragment field and is kept only here, so that unbind can clear
        // its listener.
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
        SwitchBranchConfirmationBottomSheetFragment target = this.target;
        // The first call nulls target, so a second call always lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchTitle = null;
        target.switchButton = null;
        target.textViewMessage = null;

        // Listeners are removed from the stored views, because the fragment fields are already
        // null at this point.
        switchButtonView.setOnClickListener(null);
        switchButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
