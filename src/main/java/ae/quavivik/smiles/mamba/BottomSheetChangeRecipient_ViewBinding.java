/*
 * Binds the views of the sheet's layout to the fragment's fields by ID and attaches click
 * listeners that call onContinueClick and onChooseContactBtnClick. Each lookup fails at once if a
 * view is missing or of the wrong type. unbind detaches the listeners and clears every field, and
 * may run only once.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomSheetChangeRecipient_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings already cleared.
     */
    private BottomSheetChangeRecipient target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View continueButtonView;
    private View pickContactView;

    @UiThread
    public BottomSheetChangeRecipient_ViewBinding(BottomSheetChangeRecipient target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearableEditText.class);
        target.tvNameError = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tvNameError'", TextView.class);
        target.etCountryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'etCountryCode'", EditText.class);
        target.etMobileNum = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etMobileNum'", ClearableEditText.class);
        target.tvNumberError = Utils.findRequiredViewAsType(source, R.id.tv_number_error, "field 'tvNumberError'", TextView.class);
        // One lookup serves both the field and the click method, so the view is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.btn_Continue, "field 'btnContinue' and method 'onContinueClick'");
        target.btnContinue = Utils.castView(view, R.id.btn_Continue, "field 'btnContinue'", Button.class);
        continueButtonView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap posts one result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
        target.constraintParent = Utils.findRequiredViewAsType(source, R.id.constraint_parent, "field 'constraintParent'", ConstraintLayout.class);
        target.viewBgMobileNumber = Utils.findRequiredView(source, R.id.view_bg_mobile_number, "field 'viewBgMobileNumber'");
        // This view has no field and is found only to attach the contact-pick click.
        view = Utils.findRequiredView(source, R.id.img_pick_contact, "method 'onChooseContactBtnClick'");
        pickContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseContactBtnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetChangeRecipient target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.tvNameError = null;
        target.etCountryCode = null;
        target.etMobileNum = null;
        target.tvNumberError = null;
        target.btnContinue = null;
        target.constraintParent = null;
        target.viewBgMobileNumber = null;

        // Listeners are removed so the views no longer call into the fragment.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        pickContactView.setOnClickListener(null);
        pickContactView = null;
    }
}
