/*
 * Shows a card offer screen and lets the user go on to an application form. onCreate injects the
 * presenter, binds the views and then runs initUI, which sets up the benefits list, disables the
 * apply button and asks the presenter to load the user's details unless the "cbd_acquisition"
 * feature is marked non-eligible in shared preferences. The presenter answers through the contract
 * callbacks. On success the response is stored, the title, description, image, benefits header and
 * list are filled in, and apply is enabled; on failure an error dialog is shown. Apply then hands
 * the stored response to CBDCreditCardFormActivity.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.cbdcreditcard.adapters.CBDCreditCardBenefitsAdapter;
import ae.quavivik.smiles.cbdcreditcard.di.component.DaggerCBDCreditCardComponent;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardMvpModule;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardContract$View;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CBDCreditCardActivity extends BaseActivity implements CBDCreditCardContract$View {
    @Inject
    CBDCreditCardPresenter cbdCreditCardPresenter;
    @BindView(R.id.cbd_credit_card_image)
    ImageView cbdCreditCardImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.benefits_title)
    TextView benefitsTitle;
    @BindView(R.id.benefits_recycler)
    RecyclerView benefitsRecycler;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.apply_now_button)
    Button applyNowButton;
    /**
     * Null until a successful load. Apply stays disabled until then, so the form is only opened
     * with a loaded response.
     */
    private UserCBDDetailsResponse userCBDDetailsResponse;

    private void initUI() {
        initToolBar();
        // Only onGetUserCBDDetailsSuccess turns this back on, and only for a non-null response.
        applyNowButton.setEnabled(false);

        benefitsRecycler.addItemDecoration(new MarginDecoration(this));
        benefitsRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        benefitsRecycler.setLayoutManager(layoutManager);

        // When the feature is non-eligible, no load starts, so the layout defaults remain and
        // apply stays disabled.
        if (!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cbd_acquisition")) {
            cbdCreditCardPresenter.loadUserCBDDetails();
        }
    }

    @OnClick(R.id.apply_now_button)
    void onApplyButtonClick() {
        Intent intent = new Intent(this, CBDCreditCardFormActivity.class);
        intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse);
        // The form is started for a result with request code 328.
        startActivityForResult(intent, 328);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbd_credit_card);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must run before ButterKnife.bind and initUI, because initUI calls the
        // presenter. The module receives this activity as the contract view.
        DaggerCBDCreditCardComponent.builder().cBDCreditCardMvpModule(new CBDCreditCardMvpModule(this)).appComponent(appComponent).build().injectCBDCreditCardActivity(this);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before injection had set the field.
        if (cbdCreditCardPresenter != null) cbdCreditCardPresenter.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositive(Dialog dialog, View v, String buttonAction) {
        super.onPositive(dialog, v, buttonAction);
        // Only the "INTRO_ERROR_DIALOG" action, matched case-insensitively, closes the screen.
        // Other positive actions are handled by the superclass alone.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(buttonAction)) {
            finish();
        }
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        // The refresh callbacks are mapped onto the progress bar, since this screen has no
        // swipe-refresh view bound.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelSwipeRefresh() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse userCBDDetailsResponse) {
        this.userCBDDetailsResponse = userCBDDetailsResponse;
        // The progress bar is hidden before the null check, so it clears even when the response is
        // null.
        cancelSwipeRefresh();
        // A null response leaves apply disabled and all texts, image and list at their defaults.
        if (this.userCBDDetailsResponse != null) {
            applyNowButton.setEnabled(true);
            if (this.userCBDDetailsResponse.getCbdCard() != null) {
                if (this.userCBDDetailsResponse.getCbdCard().getTitle() != null) {
                    setToolBarTitle(this.userCBDDetailsResponse.getCbdCard().getTitle());
                    title.setText(this.userCBDDetailsResponse.getCbdCard().getTitle());
                }
                if (this.userCBDDetailsResponse.getCbdCard().getDesc() != null) {
                    subTitle.setText(this.userCBDDetailsResponse.getCbdCard().getDesc());
                }
                // An image is loaded only for a non-null, non-empty URL; otherwise the layout's
                // image stays.
                if (this.userCBDDetailsResponse.getCbdCard().getImg() != null && !this.userCBDDetailsResponse.getCbdCard().getImg().isEmpty()) {
                    ImageUtil.loadImage(this, this.userCBDDetailsResponse.getCbdCard().getImg(), cbdCreditCardImage);
                }
            }
            if (this.userCBDDetailsResponse.getType() != null) {
                benefitsTitle.setText(this.userCBDDetailsResponse.getType());
            }

            // The adapter is built whenever the response is non-null, even if getCbdCard returned
            // null, and it receives the details list as-is.
            CBDCreditCardBenefitsAdapter mItemsAdapter = new CBDCreditCardBenefitsAdapter(this, userCBDDetailsResponse.getCbdCardDetailsList());
            benefitsRecycler.setAdapter(mItemsAdapter);

        }
    }

    @Override
    public void onGetUserCBDDetailsFailure(String error_message) {
        cancelSwipeRefresh();
        // Unlike the dialog handled in onPositive, this error dialog's actions do not close the
        // screen here.
        showErrorDialog(error_message);
    }

    @Override
    public void logOut() {

    }
}
