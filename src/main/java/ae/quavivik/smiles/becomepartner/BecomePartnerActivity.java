/*
 * Runs the partner sign-up form, which takes a company name, a category, a contact person, a phone
 * number and an email, and submits them through the injected presenter. The person, email and
 * phone fields are pre-filled from SharedPreferencesManager. Offer categories are loaded once at
 * start-up into a bottom sheet, and tapping the category field shows that sheet or asks for the
 * categories again. The sheet reports its pick back through onOfferCategorySelected. A shared text
 * watcher re-runs validation on every edit to decide whether submit is enabled, and a successful
 * save closes this screen and opens BecomePartnerSuccessActivity with the response.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.becomepartner.di.component.DaggerBecomePartnerComponent;
import ae.quavivik.smiles.becomepartner.di.module.BecomePartnerMvpModule;
import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerContract;
import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailRequest;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.SelectOfferCategoryListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

public final class BecomePartnerActivity extends BaseActivity implements BecomePartnerContract.View, SelectOfferCategoryListener {

    @BindView(R.id.input_company_name)
    TextInputLayout inputCompanyName;
    @BindView(R.id.et_company_name)
    EditText editTextCompanyName;
    @BindView(R.id.input_category)
    TextInputLayout inputCategory;
    @BindView(R.id.et_category)
    EditText editTextCategory;
    @BindView(R.id.input_person_name)
    TextInputLayout inputPersonName;
    @BindView(R.id.et_person_name)
    EditText editTextPersonName;
    @BindView(R.id.input_contact_number)
    TextInputLayout inputContactNumber;
    @BindView(R.id.et_contact_number)
    EditText editTextContactNumber;
    @BindView(R.id.input_email)
    TextInputLayout inputEmail;
    @BindView(R.id.et_email)
    EditText editTextEmail;
    @BindView(R.id.submit_button)
    Button submitButton;

    @Inject
    BecomePartnerPresenter becomePartnerPresenter;

    /**
     * Stays null until a category response with a non-empty list arrives, and onCategoryClick uses
     * that null to decide whether to request the list again.
     */
    private OfferCategoryBottomFragment offerCategoryBottomFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_partner);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection has to come before the presenter is used below. ButterKnife.bind has to come
        // before initUI, because initUI reads the bound views.
        DaggerBecomePartnerComponent.builder().
                becomePartnerMvpModule(new BecomePartnerMvpModule(this)).
                appComponent(appComponent).
                build().injectBecomePartnerActivity(this);
        ButterKnife.bind(this);
        becomePartnerPresenter.setPersonalizationSource(personalizationSource);
        initUI();
        // Quiet preload of categories. The tap handler repeats this call with true when no sheet
        // was built.
        becomePartnerPresenter.loadOffersCategories(false);

    }

    private void initUI() {
        hideKeyBoard();
        initToolBar();
        setToolBarTitle(R.string.become_a_partner);
        // Submit starts disabled. The watchers are added before the setText calls below, so each
        // pre-filled value already triggers a validation pass that may enable it.
        submitButton.setEnabled(false);

        // Pressing Done on the email keyboard goes through the same validating submit path.
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        editTextEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitButtonClick();
            }
            return false;
        });
        editTextPersonName.addTextChangedListener(textWatcher);
        editTextCompanyName.addTextChangedListener(textWatcher);
        editTextContactNumber.addTextChangedListener(textWatcher);
        editTextCategory.addTextChangedListener(textWatcher);
        editTextEmail.addTextChangedListener(textWatcher);


        //Fill fields with existing data
        editTextPersonName.setText(SharedPreferencesManager.getInstance().getUserName());
        editTextEmail.setText(SharedPreferencesManager.getInstance().getUserEmail());
        editTextContactNumber.setText(SharedPreferencesManager.getInstance().getMsisdn());

    }


    @OnClick(R.id.et_category)
    void onCategoryClick() {
        // Reuses the sheet built from the preload. Otherwise it asks again with true, so a
        // successful load shows the sheet straight away.
        if (offerCategoryBottomFragment != null) {
            offerCategoryBottomFragment.show(getSupportFragmentManager(), offerCategoryBottomFragment.getTag());
        } else {
            becomePartnerPresenter.loadOffersCategories(true);
        }

    }

    @OnClick(R.id.submit_button)
    void onSubmitButtonClick() {
        if (isDataValid()) {
            // The request takes the raw field text, so the leading and trailing spaces that
            // validation trims away are still sent.
            SavePartnerDetailRequest savePartnerDetailRequest = new SavePartnerDetailRequest();
            savePartnerDetailRequest.setCompanyName(editTextCompanyName.getText().toString());
            savePartnerDetailRequest.setCategoryName(editTextCategory.getText().toString());
            savePartnerDetailRequest.setContactPerson(editTextPersonName.getText().toString());
            savePartnerDetailRequest.setContactNumber(editTextContactNumber.getText().toString());
            savePartnerDetailRequest.setEmail(editTextEmail.getText().toString());
            becomePartnerPresenter.savePartnerDetail(savePartnerDetailRequest);
        }
    }

    /**
     * Checks company, person, phone, email and then category, and stops at the first failure. It
     * sets that field's error and clears the errors of the fields that passed before it. An empty
     * category returns false without showing any error text.
     */
    private boolean isDataValid() {

        if (editTextCompanyName.getText().toString().trim().isEmpty()) {
            inputCompanyName.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else {
            inputCompanyName.setError(null);
        }

        if (editTextPersonName.getText().toString().trim().isEmpty()) {
            inputPersonName.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else {
            inputPersonName.setError(null);
        }

        if (editTextContactNumber.getText().toString().trim().isEmpty()) {
            inputContactNumber.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else if (!editTextContactNumber.getText().toString().trim().matches("^[0]{1,1}[5]{1,1}[0-9]{8,8}$")) {
            inputContactNumber.setError(getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        } else
            inputContactNumber.setError(null);


        if (editTextEmail.getText().toString().trim().isEmpty()) {
            inputEmail.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else if (!editTextEmail.getText().toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")) {
            inputEmail.setError(getResources().getString(R.string.err_invalid_email));
            return false;
        } else
            inputEmail.setError(null);


        if (editTextCategory.getText().toString().trim().isEmpty()) {
            return false;
        } else
            inputCompanyName.setError(null);
        inputPersonName.setError(null);
        inputContactNumber.setError(null);
        inputEmail.setError(null);
        return true;
    }

    @Override
    public void logOut() {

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
    public void disableSwipeRefresh() {
        throw null;
    }


    /**
     * One watcher is shared by all five fields. Only afterTextChanged acts, and it re-checks the
     * whole form after each edit, which also updates the error texts while the user types.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            submitButton.setEnabled(isFormValid(BecomePartnerActivity.this));
        }
    };

    private static boolean isFormValid(BecomePartnerActivity becomePartnerActivity) {
        return becomePartnerActivity.isDataValid();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar home arrow through the back dispatcher, so it behaves like the
            // system back action.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetOffersCategoriesSuccess(GetOffersCategoryResponse getOfferCategoryResponse, boolean showCategoriesBottomSheetDialog) {
        // Only a non-null response with a non-empty list replaces the sheet. An empty or missing
        // list keeps whatever sheet existed before, which may be none.
        if (getOfferCategoryResponse != null && getOfferCategoryResponse.getOfferCategories() != null && !getOfferCategoryResponse.getOfferCategories().isEmpty()) {
            offerCategoryBottomFragment = new OfferCategoryBottomFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("OFFERS_CATEGORY", getOfferCategoryResponse);
            offerCategoryBottomFragment.setArguments(bundle);
        }
        // Shows the sheet only when asked to and when one exists. If the list comes back empty on
        // a tap, nothing appears and the next tap loads again.
        if (showCategoriesBottomSheetDialog && offerCategoryBottomFragment != null) {
            offerCategoryBottomFragment.show(getSupportFragmentManager(), offerCategoryBottomFragment.getTag());
        }
    }

    @Override
    public void onGetOffersCategoriesFailure(String errorMessage, boolean showErrorMessage) {
        // Failures from the quiet preload stay silent. Only a request that asks for the message
        // shows a dialog.
        if (showErrorMessage) {
            showErrorDialog(errorMessage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter dispose when the screen is destroyed, skipping this if the field was
        // never injected.
        if (becomePartnerPresenter != null) {
            becomePartnerPresenter.dispose();
        }
    }

    @Override
    public void onOfferCategorySelected(OfferCategory selectedCategory) {
        // A null pick leaves the field unchanged. Setting the text fires the shared watcher, which
        // can enable submit.
        if (selectedCategory != null) {
            editTextCategory.setText(selectedCategory.getCategoryName());
        }
    }

    @Override
    public void onSavePartnerDetailSuccess(SavePartnerDetailResponse savePartnerDetailResponse) {
        // Finishing first keeps the form out of the back stack, so going back from the success
        // screen does not return here.
        finish();
        Intent intent = new Intent(BecomePartnerActivity.this, BecomePartnerSuccessActivity.class);
        intent.putExtra("SAVE_PARTNER", savePartnerDetailResponse);
        startActivity(intent);
    }

    @Override
    public void onSavePartnerDetailFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }
}
