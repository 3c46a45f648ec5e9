/*
 * Connects EmailVerificationActivity's annotated fields and click handlers to views inside the
 * given source. The language label, the two status layouts and the Done button are assigned to
 * fields. The language, Done and call-101 views get click listeners that call the matching
 * activity methods.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmailVerificationActivity target;
    private View languageView;
    private View doneButtonView;
    private View call101ChangeEmailView;

    /**
     * Each lookup fails at once with its quoted description if the view is missing or has the
     * wrong type, so the layout must contain all five ids.
     */
    public EmailVerificationActivity_ViewBinding(final EmailVerificationActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onLanguageClick'");
        target.language = Utils.castView(view, R.id.language, "field 'language'", TextView.class);
        languageView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguageClick();
            }
        });
        target.sentSuccessLayout = Utils.findRequiredViewAsType(source, R.id.sent_success_layout, "field 'sentSuccessLayout'", LinearLayout.class);
        target.verificationExpiredLayout = Utils.findRequiredViewAsType(source, R.id.verification_expired_layout, "field 'verificationExpiredLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.done_button, "field 'donButton' and method 'onDoneButtonClick'");
        target.donButton = Utils.castView(view, R.id.done_button, "field 'donButton'", Button.class);
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneButtonClick();
            }
        });
        // This view has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.call_101_change_email, "method 'onCall101ChangeEmailClick'");
        call101ChangeEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall101ChangeEmailClick();
            }
        });
    }
}
