/*
 * Shows a configurable alert dialog whose title, message, button labels, icon, code-input field
 * and resend link are all driven by a fragment argument Bundle. newInstance copies a
 * CustomDialogModel into that Bundle. onCreateView then binds the views, and initUI applies
 * visibility, enablement, gravity, color and hint. onViewCreated fills in the texts afterwards.
 * Button clicks are reported through an optional CustomDialogInterface, together with the dialog
 * built in onCreateDialog and the type string read in initUI.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

public class CustomDialogFragment extends DialogFragment {
    /**
     * Keys of the argument Bundle: newInstance writes them, and initUI, onViewCreated and
     * onOkButtonClick read them back, so a key renamed on one side only silently falls back to the
     * reader's default.
     */
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String TYPE_KEY = "TYPE_KEY";
    private static final String NEGATIVE_TEXT_KEY = "NEGATIVE_TEXT_KEY";
    private static final String POSITIVE_TEXT_KEY = "POSITIVE_TEXT_KEY";
    private static final String HIDE_NEGATIVE_BUTTON_KEY = "HIDE_NEGATIVE_BUTTON_KEY";
    private static final String ENABLE_POSITIVE_BUTTON_KEY = "ENABLE_POSITIVE_BUTTON_KEY";
    private static final String HIDE_TITLE_KEY = "HIDE_TITLE_KEY";
    private static final String HIDE_MESSAGE_KEY = "HIDE_MESSAGE_KEY";
    private static final String SHOW_INPUT_LAYOUT_KEY = "SHOW_INPUT_LAYOUT_KEY";
    private static final String EDIT_TEXT_HINT_KEY = "EDIT_TEXT_HINT_KEY";
    private static final String SHOW_RESEND_CODE_KEY = "SHOW_RESEND_CODE_KEY";
    private static final String DISMISS_ON_POSITIVE_KEY = "DISMISS_ON_POSITIVE_KEY";
    private static final String SHOW_ICON_KEY = "SHOW_ICON_KEY";
    private static final String MESSAGE_GRAVITY = "MESSAGE_GRAVITY";
    private static final String MESSAGE_COLOR = "MESSAGE_COLOR";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.inputLayout)
    TextInputLayout inputLayout;
    @BindView(R.id.promoCode)
    EditText promoCode;
    @BindView(R.id.resendCode)
    TextView resendCode;
    @BindView(R.id.resendCodeLayout)
    LinearLayout resendCodeLayout;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * Copied from TYPE_KEY in initUI and passed back unchanged with every callback; it stays null
     * if initUI never runs with arguments present.
     */
    private String type;


    /**
     * Every click handler checks this for null, so with no listener set a click only does whatever
     * dismissing its handler does by itself.
     */
    @Nullable
    private CustomDialogInterface customDialogInterface;

    /**
     * Assigned in onCreateDialog and handed to each callback as its first argument.
     */
    private Dialog dialog;


    /**
     * Runs from onCreateView right after binding, so every bound field is non-null here. Each
     * missing flag reads as false, which leaves the icon, input field and resend row hidden, the
     * title and message shown and the OK button disabled.
     */
    private void initUI() {
        if (getArguments() != null) {
            boolean isShowIcon = getArguments().getBoolean(SHOW_ICON_KEY, false);
            icon.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);


            boolean showTitle = !getArguments().getBoolean(HIDE_TITLE_KEY, false);
            title.setVisibility(showTitle ? View.VISIBLE : View.GONE);

            boolean isHideMessage = getArguments().getBoolean(HIDE_MESSAGE_KEY, false);
            message.setVisibility(isHideMessage ? View.GONE : View.VISIBLE);

            // newInstance always stores a gravity, so this applies to every fragment built there;
            // a Bundle without the key keeps the layout's gravity.
            if (getArguments() != null && getArguments().containsKey(MESSAGE_GRAVITY))
                message.setGravity(getArguments().getInt(MESSAGE_GRAVITY));

            // The color key exists only when the model color was non-zero: a model color of 0
            // leaves the key out and the layout's text color stays, while any other int is applied
            // as a color value.
            if (getArguments() != null && getArguments().containsKey(MESSAGE_COLOR)) {
                message.setTextColor(getArguments().getInt(MESSAGE_COLOR));
            }

            String hint = getString(R.string.enterPromoCode);

            // The hint starts as the promo-code resource and is replaced only when the model
            // supplied a non-null hint.
            if (getArguments() != null && getArguments().containsKey(EDIT_TEXT_HINT_KEY)) {
                hint = getArguments().getString(EDIT_TEXT_HINT_KEY);
            }

            inputLayout.setHint(hint);
            boolean isShowInputLayout = getArguments().getBoolean(SHOW_INPUT_LAYOUT_KEY, false);
            inputLayout.setVisibility(isShowInputLayout ? View.VISIBLE : View.GONE);

            boolean isShowResendCode = getArguments().getBoolean(SHOW_RESEND_CODE_KEY, false);
            resendCodeLayout.setVisibility(isShowResendCode ? View.VISIBLE : View.GONE);


            // Bundle.getString with a default returns "" both when the key is absent and when null
            // was stored, so type is never null after this line.
            type = getArguments().getString(TYPE_KEY, "");

            boolean isEnabledPositiveButton = getArguments().getBoolean(ENABLE_POSITIVE_BUTTON_KEY, false);
            // The OK button starts disabled unless the flag is set; enablePositiveButton can
            // switch it later.
            okButton.setEnabled(isEnabledPositiveButton);

            boolean hideNegativeButton = getArguments().getBoolean(HIDE_NEGATIVE_BUTTON_KEY, false);
            // This only hides: with the flag false the cancel button keeps whatever visibility the
            // layout gives it.
            if (hideNegativeButton)
                cancelButton.setVisibility(View.GONE);
        }
    }


    /**
     * Gets a new instance.
     */


    public static CustomDialogFragment newInstance(CustomDialogModel customDialogModel) {
        // Every model setting goes into the argument Bundle, which the framework restores when it
        // recreates the fragment. Optional strings and the color are stored only when present, so
        // the readers fall back to resources or layout defaults. Booleans and gravity are always
        // stored.
        CustomDialogFragment fragmentDialog = new CustomDialogFragment();

        Bundle args = new Bundle();
        args.putString(TITLE, customDialogModel.getTitle());
        args.putString(MESSAGE, customDialogModel.getMessage());
        args.putString(TYPE_KEY, customDialogModel.getType());

        if (customDialogModel.getNegativeText() != null)
            args.putString(NEGATIVE_TEXT_KEY, customDialogModel.getNegativeText());
        if (customDialogModel.getPositiveText() != null)
            args.putString(POSITIVE_TEXT_KEY, customDialogModel.getPositiveText());


        args.putBoolean(HIDE_NEGATIVE_BUTTON_KEY, customDialogModel.isHideNegativeButton());

        args.putBoolean(ENABLE_POSITIVE_BUTTON_KEY, customDialogModel.isPositiveButtonEnabled());

        args.putBoolean(HIDE_TITLE_KEY, customDialogModel.isHideTitle());
        args.putBoolean(HIDE_MESSAGE_KEY, customDialogModel.isHideMessage());
        args.putBoolean(SHOW_INPUT_LAYOUT_KEY, customDialogModel.isShowInputLayout());

        if (customDialogModel.getEditTextHint() != null)
            args.putString(EDIT_TEXT_HINT_KEY, customDialogModel.getEditTextHint());

        args.putBoolean(SHOW_RESEND_CODE_KEY, customDialogModel.isShowResendCode());
        args.putBoolean(DISMISS_ON_POSITIVE_KEY, customDialogModel.isDismissOnPositive());
        args.putBoolean(SHOW_ICON_KEY, customDialogModel.isIconShown());
        args.putInt(MESSAGE_GRAVITY, customDialogModel.getGravity());

        if (customDialogModel.getMessageColor() != 0)
            args.putInt(MESSAGE_COLOR, customDialogModel.getMessageColor());


        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }


    /**
     * Registers one listener for all three clickable views; it is held only in this field and is
     * not part of the arguments.
     */
    public void customDialogInterface(CustomDialogInterface customDialogInterface) {
        this.customDialogInterface = customDialogInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_custom_dialog, container);

        // Binding must follow inflation and precede initUI, because initUI dereferences the bound
        // fields.
        ButterKnife.bind(this, v);
        initUI();

        return v;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Texts come from the fragment arguments, button labels fall back to resources
        if (getArguments() != null) {

            String titleString = getArguments().getString(TITLE);

            // Title and message are set only when given; otherwise the layout's own text stays.
            if (titleString != null) {
                title.setText(titleString);
            }

            String messageString = getArguments().getString(MESSAGE);
            if (messageString != null) {
                message.setText(messageString);
            }

            // newInstance leaves out null labels, and that absence is what makes these defaults
            // apply.
            String negativeText = getArguments().getString(NEGATIVE_TEXT_KEY, getString(R.string.cancel));
            cancelButton.setText(negativeText);

            String positiveText = getArguments().getString(POSITIVE_TEXT_KEY, getString(R.string.ok));
            okButton.setText(positiveText);


            promoCode.requestFocus();
            promoCode.setFocusable(true);
            inputLayout.requestFocus();
        }


    }


    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        // Dismissal is requested before the listener is told. Because both calls share the try, an
        // IllegalStateException from dismissAllowingStateLoss skips onNegative, and one thrown by
        // the listener is printed and swallowed.
        try {
            dismissAllowingStateLoss();
            if (customDialogInterface != null)
                customDialogInterface.onNegative(dialog, cancelButton, type);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.resendCode)
    void onResendCodeClick() {
        // Resend never dismisses; the dialog stays open and only the listener is notified.
        if (customDialogInterface != null)
            customDialogInterface.onResend(dialog, resendCode, type);
    }

    @OnClick(R.id.okButton)
    void onOkButtonClick() {
        // Dismisses when DISMISS_ON_POSITIVE_KEY is false or absent; when it is true the dialog
        // stays open while onPositive runs. With no arguments at all, nothing is dismissed here.
        if (getArguments() != null && !getArguments().getBoolean(DISMISS_ON_POSITIVE_KEY, false))
            try {
                dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        // Unlike cancel, this call sits outside the try, so it runs even if dismissal threw, and
        // its own exceptions propagate.
        if (customDialogInterface != null)
            customDialogInterface.onPositive(dialog, okButton, type);
    }

    public void enablePositiveButton(boolean isEnable) {
        // Does nothing while okButton is unbound, so a call made before onCreateView is lost and
        // initUI's argument value applies instead.
        if (okButton != null)
            okButton.setEnabled(isEnable);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // The no-title feature has to be requested before the window receives any content,
            // which is why it is done here as the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }


}
