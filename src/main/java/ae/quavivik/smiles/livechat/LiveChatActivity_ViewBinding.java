/*
 * Connects LiveChatActivity's annotated fields to views in the given root and wires the start
 * button's clicks to onStartChatButtonClick. The base binding runs first, then each field is
 * looked up by id and checked against its declared type.
 */
package ae.quavivik.smiles.livechat;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class LiveChatActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveChatActivity target;

    private View startChatButtonView;

    public LiveChatActivity_ViewBinding(LiveChatActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of these views fails at bind time rather than at first use.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.fullNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.full_name_text_input_layout, "field 'fullNameTextInputLayout'", TextInputLayout.class);
        target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", TextView.class);
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.questionEditText = Utils.findRequiredViewAsType(source, R.id.question_edit_text, "field 'questionEditText'", EditText.class);
        // The button is fetched once as a plain View so the same instance can both fill the field
        // and carry the click listener.
        View view = Utils.findRequiredView(source, R.id.startChatButton, "field 'startChatButton' and method 'onStartChatButtonClick'");
        target.startChatButton = Utils.castView(view, R.id.startChatButton, "field 'startChatButton'", Button.class);
        startChatButtonView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // requests chat details only once.
        startChatButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartChatButtonClick();
            }
        });
    }
}
