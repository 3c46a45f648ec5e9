/*
 * Assigns a CustomDialogFragment's nine view fields from a given tree by id. It also routes clicks
 * on the resend link, cancel button and OK button to the fragment's handlers. The three clickable
 * views are kept here as well, so unbind can detach their listeners after clearing the fragment's
 * fields.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class CustomDialogFragment_ViewBinding implements Unbinder {
    private CustomDialogFragment target;

    /**
     * These are kept only so unbind can remove the click listeners; all are null after unbind.
     */
    private View resendCodeView;
    private View cancelButtonView;
    private View okButtonView;

    @UiThread
    public CustomDialogFragment_ViewBinding(final CustomDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the tree or the view has another type, so
        // the layout must contain all nine ids.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", TextInputLayout.class);
        target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", EditText.class);
        target.resendCodeLayout = Utils.findRequiredViewAsType(source, R.id.resendCodeLayout, "field 'resendCodeLayout'", LinearLayout.class);
        // Clickable views are found once, then cast for the field and reused for the listener; the
        // description names both the field and its handler for the error message.
        view = Utils.findRequiredView(source, R.id.resendCode, "field 'resendCode' and method 'onResendCodeClick'");
        target.resendCode = Utils.castView(view, R.id.resendCode, "field 'resendCode'", TextView.class);
        resendCodeView = view;
        // The debouncing listener drops a click that arrives immediately after another, so one tap
        // cannot run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClick'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onOkButtonClick'");
        target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkButtonClick();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {

        CustomDialogFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind fail instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.message = null;
        target.inputLayout = null;
        target.promoCode = null;
        target.resendCodeLayout = null;
        target.resendCode = null;
        target.cancelButton = null;
        target.okButton = null;

        // Listeners are detached through the references held here, since the fragment's own fields
        // were already nulled above.
        resendCodeView.setOnClickListener(null);
        resendCodeView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
