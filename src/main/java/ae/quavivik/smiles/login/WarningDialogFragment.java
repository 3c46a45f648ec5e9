/*
 * A dialog whose title, message, positive text, click handlers and hide flags are kept in fields
 * by setters. initUI copies them onto the bound views, and onCreateView runs it right after
 * inflating fragment_warning and binding. Setters must therefore be called before the view is
 * created; later calls change the fields but not what is shown.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.R;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class WarningDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String positiveText;
    private String iconUrl;
    private View.OnClickListener onPositive;
    private View.OnClickListener onNegative;
    /**
     * When true, the title and message are parsed as HTML; the button text never is.
     */
    private boolean isHtml=false;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.messageTV)
    TextView messageTV;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.icon)
    ImageView imgIcon;
    /**
     * True hides the cancel button; hideTitleFlag does the same for the title.
     */
    private boolean cancelButtonFlag;
    private boolean hideTitleFlag;

    private void initUI() {
        // Null or empty values leave whatever text the layout already shows.
        if (title != null && !title.isEmpty()) {
            titleTV.setText(isHtml?Html.fromHtml(title):title);
        }
        if (message != null && !message.isEmpty())
            messageTV.setText(isHtml?Html.fromHtml(message):message);
        if (positiveText != null && !positiveText.isEmpty())
            okButton.setText(positiveText);
        if (onPositive != null)
            okButton.setOnClickListener(onPositive);
        if (onNegative != null)
            cancelButton.setOnClickListener(onNegative);
        if(cancelButtonFlag)
            cancelButton.setVisibility(View.GONE);
        if(hideTitleFlag) {
            titleTV.setVisibility(View.GONE);
        }

        // The URL is trimmed before loading, so surrounding whitespace is ignored.
        if(iconUrl != null && iconUrl.length() > 0) {
            ImageUtil.loadImage(getActivity().getApplicationContext(), iconUrl.trim(), imgIcon);
        }
    }

    /**
     * Attaches an empty arguments Bundle; all content comes through the setters afterwards.
     */
    public static WarningDialogFragment newInstance() {
        WarningDialogFragment fragment = new WarningDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void hideCancelButton() {
        this.cancelButtonFlag = true;
    }

    public void hideTitle() { this.hideTitleFlag=true; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, so the title bar is
        // removed here while the dialog is built.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).
                requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_warning, container);
        // Binding must come before initUI, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Without a handler set here, the cancel button gets no listener from this class.
     */
    public void onNegative(View.OnClickListener onNegative) {
        this.onNegative = onNegative;
    }

    public void onPositive(View.OnClickListener onPositive) {
        this.onPositive = onPositive;
    }

    public void setHtml(boolean html) {
        this.isHtml = html;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
