/*
 * Shows terms text in one of two modes chosen by intent extras: bundle mode shows the terms string
 * from the intent plus a "how it works" entry, while default mode shows a title and a fixed
 * autopay terms string. onCreate applies the saved language, inflates and binds the views, reads
 * the extras and then builds the UI. In both modes LinkBuilder makes the links returned by
 * getLinks clickable inside the terms text. Tapping "how it works" opens a dialog with three
 * images and text chosen by customer type.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.HowItWorksDialogFragment;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.LinkBuilder;

public class TermsAndConditionsActivity extends BaseActivity {
    @BindView(R.id.terms_title)
    TextView termsTitle;
    @BindView(R.id.terms)
    TextView terms;
    @BindView(R.id.how_it_works_separator)
    View howItWorksSeparator;
    @BindView(R.id.how_it_works)
    TextView howItWorks;
    /**
     * Read from the intent in onCreate; null stays null when the extra is absent.
     */
    private String etisalatBundleTerms;
    private boolean isEtisalatBundle;

    private void showHowItWorks(int[] images, String[] descriptions) {
        HowItWorksDialogFragment dialogFragment = HowItWorksDialogFragment.Companion.newInstance(images, descriptions);
        FragmentManager fragmentManager = getSupportFragmentManager();

        dialogFragment.onPositive(dialogInterface -> dialogFragment.dismiss());
        // Showing a fragment dialog on a finishing or destroyed activity would fail, so the dialog
        // is shown only while the activity is alive.
        if (!isDestroyed() && !isFinishing()) {
            dialogFragment.show(fragmentManager, HowItWorksDialogFragment.class.getSimpleName());
        }
    }

    public void initUI() {
        initToolBar();
        setToolBarTitle(R.string.termsAndConditions);
        if (this.isEtisalatBundle) {
            this.termsTitle.setVisibility(View.GONE);
            this.howItWorksSeparator.setVisibility(View.VISIBLE);
            this.howItWorks.setVisibility(View.VISIBLE);
            // A missing bundle terms extra leaves the text empty rather than showing the default
            // autopay terms.
            if (this.etisalatBundleTerms != null) {
                this.terms.setText(this.etisalatBundleTerms);
            } else {
                this.terms.setText("");
            }
            LinkBuilder.on(this.terms).addLinks(getLinks(this)).build();
            // Returning here keeps the default-mode visibility and text below from overriding
            // bundle mode.
            return;
        }
        this.termsTitle.setVisibility(View.VISIBLE);
        this.howItWorksSeparator.setVisibility(View.GONE);
        this.howItWorks.setVisibility(View.GONE);
        this.terms.setText(getString(R.string.autopay_terms));
        LinkBuilder.on(this.terms).addLinks(getLinks(this)).build();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The locale is set before setContentView so the layout and its strings inflate in the
        // saved language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        setContentView(R.layout.activity_terms_autopay);
        ButterKnife.bind(this);
        // Without an intent, both fields keep their defaults, which selects default mode.
        if (getIntent() != null) {
            this.isEtisalatBundle = getIntent().getBooleanExtra("ETISALAT_BUNDLE_FLAG", false);
            this.etisalatBundleTerms = getIntent().getStringExtra("ETISALAT_BUNDLE_TERMS");
        }
        initUI();
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
    }

    @OnClick({R.id.how_it_works})
    void onHowItWorksTextClick() {
        if (!isDestroyed() && !isFinishing()) {
            // A customer type equal to "prepaid", ignoring case, picks the prepaid texts; a null
            // or any other type picks the postpaid texts.
            showHowItWorks(new int[]{R.raw.b1, R.raw.b2, R.raw.b3}, getResources().getStringArray(SharedPreferencesManager.getInstance().getCustomerType() != null && SharedPreferencesManager.getInstance().getCustomerType().equalsIgnoreCase("prepaid") ? R.array.etisalat_how_it_works_text_pre_paid : R.array.etisalat_how_it_works_text_post_paid));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button closes the screen, and the item is still passed on to the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        // The language is applied again on each resume, before the base class resumes.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onResume();
    }
}
