/*
 * Screen that shows one insurance offer and sends the user on to a partner web page. onCreate
 * binds the views, sizes the partner image frame, builds a Dagger component from the app
 * component, injects the presenter and asks it to load the insurance section. The presenter
 * answers through the view callbacks: progress toggling, success filling text, image and two
 * lists, failure showing an error dialog. A click on the button checks the guest state, then
 * either shows a consent sheet or navigates directly. Confirming the sheet leads to the same
 * navigation. onDestroy disposes the presenter.
 */
package ae.quavivik.smiles.insurance;

import ae.quavivik.smiles.insurance.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentConfig;
import ae.quavivik.smiles.core.models.settings.insurance.GetInsuranceSectionResponse;
import ae.quavivik.smiles.core.models.settings.insurance.InsuranceSectionItem;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.insurance.adapters.InsuranceAdapter;
import ae.quavivik.smiles.insurance.adapters.InsuranceStepsAdapter;
import ae.quavivik.smiles.insurance.di.component.DaggerInsuranceComponent;
import ae.quavivik.smiles.insurance.di.component.InsuranceComponent;
import ae.quavivik.smiles.insurance.di.module.InsuranceMvpModule;
import ae.quavivik.smiles.insurance.mvp.InsuranceContract$View;
import ae.quavivik.smiles.insurance.mvp.InsurancePresenter;
import ae.quavivik.smiles.interfaces.BottomSheetCancelConfirmListener;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.BottomSheetVoucherRedirect;
import ae.quavivik.smiles.travel.TravelPartnerWebActivity;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class InsuranceActivity extends BaseActivity implements InsuranceContract$View, BottomSheetCancelConfirmListener {

    /**
     * Assigned in onCreate from the app component and the MVP module built around this activity.
     */
    InsuranceComponent insuranceComponent;
    @Inject
    InsurancePresenter insurancePresenter;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.img_partner)
    ImageView imageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview_insurance_steps)
    RecyclerView recyclerViewInsuranceSteps;
    @BindView(R.id.recyclerview_insurance)
    RecyclerView recyclerViewInsurance;
    @BindView(R.id.button_get_insurance)
    Button buttonGetInsurance;
    @BindView(R.id.textview_description)
    TextView textViewDescription;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.partnerImgLayout)
    FrameLayout partnerImgLayout;
    /**
     * The last redirect sheet shown, or null before the first one; kept so a later click can
     * dismiss it.
     */
    private BottomSheetVoucherRedirect bottomSheetVoucherRedirect = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        // Binding has to come before initUI, which reads partnerImgLayout.
        ButterKnife.bind(this);
        initUI();

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        insuranceComponent = DaggerInsuranceComponent.builder().insuranceMvpModule(new InsuranceMvpModule(this))
                .appComponent(appComponent).build();

        // Injection fills insurancePresenter, so it must run before the presenter calls that
        // follow.
        insuranceComponent.injectInsuranceActivity(this);
        insurancePresenter.setPersonalizationSource(personalizationSource);
        insurancePresenter.loadInsuranceSection();
        // Records a fixed analytics event token once per onCreate.
        AdjustHelper.trackEvent("3rp9km");
    }

    private void initUI() {
        ViewGroup.LayoutParams layoutParams = partnerImgLayout.getLayoutParams();
        // 214 dp is converted to pixels using the screen density, then truncated by the int cast:
        // at density 2.0 this gives 428 px, and at 2.625 it gives 561.75, stored as 561.
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 214, getResources().getDisplayMetrics());
        initToolBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips disposal when no presenter was ever injected.
        if (insurancePresenter != null) {
            insurancePresenter.dispose();
        }
    }

    @Override
    public void showProgressDialog() {
        // While loading, only the progress bar is visible; hideProgressDialog restores the content
        // group and app bar.
        group.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        group.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }


    @Override
    public void onInsuranceSectionSuccess(GetInsuranceSectionResponse getInsuranceSectionResponse) {
        // Only the first section item is used; an empty section list makes get(0) throw
        // IndexOutOfBoundsException.
        InsuranceSectionItem insuranceSectionItem = getInsuranceSectionResponse.getInsuranceSection().get(0);
        buttonGetInsurance.setText(insuranceSectionItem.getButtonTxt());
        textViewDescription.setText(insuranceSectionItem.getDescription());
        ImageUtil.loadImage(this, insuranceSectionItem.getImageUrl(), imageView);
        // New adapters are built on every success call, replacing whatever both lists showed
        // before.
        InsuranceStepsAdapter insuranceStepsAdapter = new InsuranceStepsAdapter(insuranceSectionItem.getProcedureList());
        recyclerViewInsuranceSteps.setAdapter(insuranceStepsAdapter);
        InsuranceAdapter insuranceAdapter = new InsuranceAdapter(this, insuranceSectionItem.getInsuranceDetail());
        recyclerViewInsurance.setAdapter(insuranceAdapter);

    }

    @Override
    public void onInsuranceSectionFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onBottomSheetConfirmPressed() {
        // Confirming leads to the same navigation as having no consent entry; cancelling leaves
        // the user on this screen.
        navigateToYallaCompareLink();
    }

    @Override
    public void onBottomSheetCancelPressed() {

    }

    @OnClick(R.id.button_get_insurance)
    public void onGetInsuranceClick() {
        // Guest users only get the guest bottom sheet and never reach the redirect flow.
        if (insurancePresenter.isGuestUser())
            BottomSheetGuest.newInstance().show(getSupportFragmentManager(), null);
        else
            showVoucherRedirection();
    }

    private ConsentConfig getConsentDialogue() {
        // Scans the stored consent configs in order and returns the first whose type equals the
        // fixed string, ignoring case. Returns null when the list is null or nothing matches.
        ArrayList<ConsentConfig> consentDialogues = SharedPreferencesManager.getInstance().getConsentDialogues();
        if (consentDialogues != null) {
            for (ConsentConfig config : consentDialogues) {
                if (config.getConsentType().equalsIgnoreCase("yallacompare_consent")) {
                    return config;
                }
            }
        }
        return null;
    }

    private void showVoucherRedirection() {
        // Dismissing the previous sheet keeps repeated clicks from stacking sheets.
        if (bottomSheetVoucherRedirect != null) {
            bottomSheetVoucherRedirect.dismiss();
        }
        ConsentConfig consentDialogue = getConsentDialogue();
        if (consentDialogue != null) {
            // The right button text is passed before the left one, and this activity is the
            // listener for confirm and cancel.
            bottomSheetVoucherRedirect = BottomSheetVoucherRedirect.Companion.newInstance(null, consentDialogue.getTitle(), consentDialogue.getDescription(), consentDialogue.getButtonRightText(), consentDialogue.getButtonLeftText(), this);
            bottomSheetVoucherRedirect.show(getSupportFragmentManager(), getClass().getName());
        } else {
            navigateToYallaCompareLink();
        }
    }

    private void navigateToYallaCompareLink() {
        // The event is recorded on every navigation, whether it comes from the sheet or directly.
        AdjustHelper.trackEvent("ygtt1u");
        Intent intent = new Intent(this, TravelPartnerWebActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through the back dispatcher, yet super is still called and its result
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
