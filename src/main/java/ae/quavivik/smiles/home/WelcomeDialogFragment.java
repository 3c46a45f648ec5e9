/*
 * Dialog that shows an EnrollResponse taken from the host activity's intent, filling either a
 * standard welcome layout or a BOGO layout depending on the response type. onCreateView inflates
 * the view, reads the response, binds the views with ButterKnife and then runs initUI. initUI
 * picks the layout, sets the expiry date and button text, and attaches the click listeners. In the
 * BOGO layout with terms present, the OK button starts disabled and clicking the checkbox toggles
 * it. A null or empty text field hides its view instead of showing a blank.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;
import ae.quavivik.smiles.core.models.login.enroll.EnrollResponse;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class WelcomeDialogFragment extends DialogFragment {

    @BindView(R.id.layout_welcome)
    LinearLayout layoutWelcome;
    @BindView(R.id.welcome_top_image)
    ImageView topImage;
    @BindView(R.id.welcome_title)
    TextView title;
    @BindView(R.id.welcome_subtitle)
    TextView subtitle;
    @BindView(R.id.footer_text)
    TextView footerText;

    @BindView(R.id.layout_bogo_welcome)
    LinearLayout layoutBogoWelcome;
    @BindView(R.id.bogo_welcome_top_image)
    ImageView bogotopImage;
    @BindView(R.id.bogo_welcome_title)
    TextView bogotitle;
    @BindView(R.id.bogo_welcome_subtitle)
    TextView bogoSubtitle;
    @BindView(R.id.bogo_welcome_description)
    TextView bogoDescription;

    @BindView(R.id.terms_layout)
    View termsLayout;
    @BindView(R.id.checked_text)
    CheckedTextView checkedText;
    @BindView(R.id.terms_conditions)
    TextView termsConditions;
    @BindView(R.id.bogo_footer_text)
    TextView bogoFooterText;

    @BindView(R.id.expiry_date)
    TextView expiryDate;
    @BindView(R.id.ok_button)
    Button okButton;
    @BindView(R.id.not_now_button)
    Button notNowButton;

    /**
     * Set through onPositive(...) and attached only in initUI, so it must be set before the view
     * is created for the OK button to use it.
     */
    private View.OnClickListener onPositive;

    /**
     * Stays null when there is no host activity or the intent lacks the extra; initUI then skips
     * all content filling and only wires the buttons.
     */
    private EnrollResponse enrollResponse;

    /**
     * The arguments bundle is left empty; the dialog's data comes from the activity intent
     * instead.
     */
    public static WelcomeDialogFragment newInstance() {
        WelcomeDialogFragment fragment = new WelcomeDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dialog_welcome, container);
        if(getActivity() != null) {
            enrollResponse = getActivity().getIntent().getParcelableExtra("ENROLL_MEMBER_OUTPUT_KEY");
        }
        // Views must be bound before initUI, because every fill method writes to the @BindView
        // fields.
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            // Requests a window without a title bar; this must happen before the dialog's content
            // is set.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @OnClick(R.id.checked_text)
    void onCheckedTextClick() {
        // OK is enabled only while the box is checked. For example, the first tap checks the box
        // and enables OK, and a second tap disables it again.
        checkedText.toggle();
        okButton.setEnabled(checkedText.isChecked());
    }

    private void initUI() {
        if(enrollResponse != null) {
            // type 1 is the BOGO welcome layout
            if (enrollResponse.getType() == 1) {
                fillBOGOWelcomeDialogUI();
            } else {
                fillWelcomeDialogUI();
            }
            // The expiry date and button text apply to both layouts; with no button text, the
            // layout's own label stays.
            if (enrollResponse.getExpiryDate() != null && !enrollResponse.getExpiryDate().isEmpty()) {
                expiryDate.setText(enrollResponse.getExpiryDate());
            } else {
                expiryDate.setVisibility(View.GONE);
            }
            if (enrollResponse.getButton() != null && !enrollResponse.getButton().isEmpty()) {
                okButton.setText(enrollResponse.getButton());
            }
        }
        if (onPositive != null) {
            okButton.setOnClickListener(onPositive);
        }
        // Not now only dismisses the dialog; no callback runs.
        notNowButton.setOnClickListener(v -> onNotNowClick(v));
    }

    private void fillWelcomeDialogUI() {
        // Shows the standard layout and hides the BOGO one; each field below hides its view when
        // its text is null or empty.
        layoutBogoWelcome.setVisibility(View.GONE);
        layoutWelcome.setVisibility(View.VISIBLE);
        if (enrollResponse.getTopImage() != null && !enrollResponse.getTopImage().isEmpty()) {
            ImageUtil.loadImage(getActivity(), enrollResponse.getTopImage(), topImage);
        } else {
            topImage.setVisibility(View.GONE);
        }
        if (enrollResponse.getTitle() != null && !enrollResponse.getTitle().isEmpty()) {
            title.setText(enrollResponse.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        if (enrollResponse.getSubTitle() != null && !enrollResponse.getSubTitle().isEmpty()) {
            // types 2 and 3 carry an HTML subtitle
            if(enrollResponse.getType() == 2
            || enrollResponse.getType() == 3) {
                // Html.fromHtml turns the markup into styled text, and START gravity aligns it for
                // these two types. Other types keep the layout's gravity and get the plain string.
                subtitle.setText(Html.fromHtml(enrollResponse.getSubTitle()));
                subtitle.setGravity(Gravity.START);
            } else {
                subtitle.setText(enrollResponse.getSubTitle());
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }
        if (enrollResponse.getFooterText() != null && !enrollResponse.getFooterText().isEmpty()) {
            footerText.setText(enrollResponse.getFooterText());
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    private void fillBOGOWelcomeDialogUI() {
        layoutBogoWelcome.setVisibility(View.VISIBLE);
        layoutWelcome.setVisibility(View.GONE);
        // Only this layout forces Not now to be visible; the standard layout leaves it as set in
        // the layout file.
        notNowButton.setVisibility(View.VISIBLE);
        if (enrollResponse.getTopImage() != null && !enrollResponse.getTopImage().isEmpty()) {
            ImageUtil.loadImage(getActivity(), enrollResponse.getTopImage(), bogotopImage);
        } else {
            bogotopImage.setVisibility(View.GONE);
        }
        if (enrollResponse.getTitle() != null && !enrollResponse.getTitle().isEmpty()) {
            bogotitle.setText(enrollResponse.getTitle());
        } else {
            bogotitle.setVisibility(View.GONE);
        }
        if (enrollResponse.getSubTitle() != null && !enrollResponse.getSubTitle().isEmpty()) {
            bogoSubtitle.setText(enrollResponse.getSubTitle());
        } else {
            bogoSubtitle.setVisibility(View.GONE);
        }
        if (enrollResponse.getDescription() != null && !enrollResponse.getDescription().isEmpty()) {
            bogoDescription.setText(enrollResponse.getDescription());
        } else {
            bogoDescription.setVisibility(View.GONE);
        }
        // With terms to accept, OK stays disabled until the box is checked through
        // onCheckedTextClick. Without terms, OK is enabled and the terms row is hidden.
        if (enrollResponse.getTermsAndCondition() != null && !enrollResponse.getTermsAndCondition().isEmpty()){
            okButton.setEnabled(false);
            termsConditions.setText(enrollResponse.getTermsAndCondition());
            termsLayout.setVisibility(View.VISIBLE);
        } else {
            okButton.setEnabled(true);
            termsLayout.setVisibility(View.GONE);
        }
        if (enrollResponse.getFooterText() != null && !enrollResponse.getFooterText().isEmpty()) {
            bogoFooterText.setText(enrollResponse.getFooterText());
        } else {
            bogoFooterText.setVisibility(View.GONE);
        }
    }

    private void onNotNowClick(View view) {
        dismiss();
    }

    public void onPositive(View.OnClickListener callback) {
        this.onPositive = callback;
    }
}
