/*
 * Shows a form that collects name, email, contact number and nationality for a card request and
 * sends it through the presenter. onCreate injects the presenter, binds the views, reads the card
 * details passed in the intent, prefills the fields and then asks the presenter for nationalities.
 * The presenter answers through the onGetCountriesList callbacks, which fill countries and
 * preselect one. Every text change and every country choice reruns isDataValid to enable or
 * disable submit. A successful save leads either to a web page or to a success screen, and that
 * screen's OK result closes this form as well.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.cbdcreditcard.di.component.DaggerCBDCreditCardFormComponent;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardFormMvpModule;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormContract$View;
import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdRequest;
import ae.quavivik.smiles.core.models.cbd.savecbddetail.SaveUserCbdResponse;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.NationalitiesActivity;
import ae.quavivik.smiles.util.GlideApp;
import ae.quavivik.smiles.util.ImageUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class CBDCreditCardFormActivity extends BaseActivity implements CBDCreditCardFormContract$View {

    /**
     * Filled by the injection call in onCreate and null until then, which is why onDestroy checks
     * it.
     */
    @Inject
    CBDCreditCardFormPresenter cbdCreditCardFormPresenter;

    @BindView(R.id.cbd_credit_card_image)
    ImageView cbdCreditCardImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.name_input_layout)
    TextInputLayout nameInputLayout;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.email_input_layout)
    TextInputLayout emailInputLayout;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.contact_number_input_layout)
    TextInputLayout contactNumberInputLayout;

    @BindView(R.id.contact_number)
    EditText contactNumber;

    @BindView(R.id.et_nationality)
    EditText etNationality;

    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Nationality list from the server or from the preferences cache. While it is null or empty,
     * the picker does not open and no country is preselected.
     */
    private ArrayList<Country> countries;
    /**
     * Current nationality choice; while it is null, isDataValid returns false, so submit stays
     * disabled.
     */
    private Country selectedCountry;
    /**
     * Card details passed in by the caller under CBD_DETAILS_KEY, and possibly null. They supply
     * the header, the prefill values and the preferred nationality, are overwritten with the
     * entered values on submit, and are handed to the success screen.
     */
    private UserCBDDetailsResponse userCBDDetailsResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // No title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The window feature above has to be requested before content is set, and setContentView
        // has to run before ButterKnife.bind so the views can be found.
        setContentView(R.layout.activity_cbd_credit_card_form);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // Builds the form component from a module holding this view and the app-wide component,
        // then injects the presenter field; this must happen before any presenter call.
        DaggerCBDCreditCardFormComponent.builder()
                .cBDCreditCardFormMvpModule(new CBDCreditCardFormMvpModule(this))
                .appComponent(appComponent).build().injectCBDCreditCardFormActivity(this);

        // Bind Dependency View Injection.
        ButterKnife.bind(this);

        // Read before initUI and loadNationalities, because both the prefilling and the
        // nationality preselection in displayCountries look at it.
        userCBDDetailsResponse = getIntent().getParcelableExtra("CBD_DETAILS_KEY");

        initUI();

        // Results arrive through onGetCountriesListSuccess or onGetCountriesListFailure, and both
        // end in displayCountries.
        cbdCreditCardFormPresenter.loadNationalities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because the field is set only by the injection in onCreate.
        if (cbdCreditCardFormPresenter != null)
            cbdCreditCardFormPresenter.dispose();
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Handles two request codes started here: 127 from onNationalityClick returns the picked
     * country, and 328 from onSaveCBDDetailsSuccess returns from the success screen. Only
     * RESULT_OK is acted on, so a cancelled picker keeps the previous choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 127 && data != null) {
                // This local shadows the field; selectCountry is what stores it.
                Country selectedCountry = data.getParcelableExtra("KEY_SELECTED_COUNTY");
                if (selectedCountry != null) {
                    selectCountry(selectedCountry);
                }
            } else if (requestCode == 328){
                // Passes the success screen's OK result and data back to this form's caller and
                // closes the form, so going back does not land on the filled form again.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Fills the header from the card details, wires up validation and then prefills the fields.
     * The listeners are attached before the setText calls, so each prefilled value goes through
     * validation and the field errors reflect it.
     */
    private void initUI(){
        hideKeyBoard();

        if (userCBDDetailsResponse != null && userCBDDetailsResponse.getCbdCard() != null){
            if(userCBDDetailsResponse.getCbdCard().getTitle() != null)
                title.setText(userCBDDetailsResponse.getCbdCard().getTitle());

            if(userCBDDetailsResponse.getCbdCard().getDesc() != null)
                subTitle.setText(userCBDDetailsResponse.getCbdCard().getDesc());

            // The image is loaded only when a non-empty URL is present; otherwise the layout's own
            // image stays.
            if (userCBDDetailsResponse.getCbdCard().getImg() != null && !userCBDDetailsResponse.getCbdCard().getImg().isEmpty())
                ImageUtil.loadImage(this, userCBDDetailsResponse.getCbdCard().getImg(), cbdCreditCardImage);

        }

        // Starts disabled and is enabled only through isDataValid, which also needs a nationality
        // that arrives later from displayCountries or from the picker.
        submitButton.setEnabled(false);

        // Pressing Done on the last field submits the same way as the button, including
        // validation. Returning false keeps the default Done handling, such as closing the
        // keyboard.
        contactNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitButtonClick();

            }
            return false;
        });

        name.addTextChangedListener(textWatcher);
        email.addTextChangedListener(textWatcher);
        contactNumber.addTextChangedListener(textWatcher);

        // Preference values are set first and then overwritten below by any non-empty detail
        // values, so the details win; an empty or null detail keeps the preference value.
        name.setText(SharedPreferencesManager.getInstance().getUserName());
        email.setText(SharedPreferencesManager.getInstance().getUserEmail());
        contactNumber.setText(SharedPreferencesManager.getInstance().getMsisdn());

        if (userCBDDetailsResponse != null) {
            if (userCBDDetailsResponse.getName() != null && !userCBDDetailsResponse.getName().isEmpty())
                name.setText(userCBDDetailsResponse.getName());
            if (userCBDDetailsResponse.getEmail() != null && !userCBDDetailsResponse.getEmail().isEmpty())
                email.setText(userCBDDetailsResponse.getEmail());
            if (userCBDDetailsResponse.getContactNumber() != null && !userCBDDetailsResponse.getContactNumber().isEmpty())
                contactNumber.setText(userCBDDetailsResponse.getContactNumber());
        }

    }

    /**
     * Checks name, email, contact number and nationality in that order and returns false at the
     * first failure. It sets that field's error and clears the errors of the earlier fields that
     * passed; later fields keep whatever error they had. A missing nationality fails without any
     * message.
     */
    private boolean isDataValid(){

        if (name.getText().toString().trim().isEmpty()) {
            nameInputLayout.setError(getResources().getString(R.string.err_empty_field));
            return false;
        } else {
            nameInputLayout.setError(null);
        }

        if (email.getText().toString().trim().isEmpty()) {
            emailInputLayout.setError(getResources().getString(R.string.err_empty_field));
            return false;
        }else if (!email.getText().toString().trim().matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")){
            emailInputLayout.setError(getResources().getString(R.string.err_invalid_email));
            return false;
        }else {
            emailInputLayout.setError(null);
        }

        if (contactNumber.getText().toString().trim().isEmpty()) {
            contactNumberInputLayout.setError(getResources().getString(R.string.err_empty_field));
            return false;
        }else if (!contactNumber.getText().toString().trim().matches("^[0]{1,1}[5]{1,1}[0-9]{8,8}$")) {
            contactNumberInputLayout.setError(getResources().getString(R.string.error_invalid_mobile_number));
            return false;
        }else{
            contactNumberInputLayout.setError(null);
        }

        if (selectedCountry == null){
            return false;
        }

        nameInputLayout.setError(null);
        emailInputLayout.setError(null);
        contactNumberInputLayout.setError(null);

        return true;

    }

    /**
     * Stores the server's last-modified date. A non-empty returned list is used and cached; an
     * empty or missing list falls back to the cached one. In both cases displayCountries
     * preselects from the result.
     */
    @Override
    public void onGetCountriesListSuccess(GetCountriesListResponse getCountriesListResponse) {

        if (getCountriesListResponse.getLastModifiedDate() != null)
            SharedPreferencesManager.getInstance().setCountriesLastModifiedDate(getCountriesListResponse.getLastModifiedDate());

        if (getCountriesListResponse.getCountryList() != null && !getCountriesListResponse.getCountryList().isEmpty()) {
            countries = getCountriesListResponse.getCountryList();
            SharedPreferencesManager.getInstance().setCountryList(countries);
        } else {
            countries = SharedPreferencesManager.getInstance().getCountryList();
        }

        displayCountries();

    }

    /**
     * Falls back to the cached list, which may be null or empty; in that case displayCountries
     * does nothing.
     */
    @Override
    public void onGetCountriesListFailure(String message) {
        countries = SharedPreferencesManager.getInstance().getCountryList();
        displayCountries();
    }

    /**
     * Starts from the saved nationality id and replaces it with the card details' nationality when
     * that is positive: with a saved id of 5, a details value of 0 keeps 5 and a value of 8 gives
     * 8. An id of -1 selects the country whose IDD code is 971; any other id selects the country
     * with that id. If nothing matches, no country is selected and submit stays disabled until the
     * user picks one. Each country's IDD code is cleared after it is checked, so the list given to
     * the picker carries none.
     */
    private void displayCountries() {
        if (countries == null || countries.isEmpty())
            return;

        int nationalityId = SharedPreferencesManager.getInstance().getNationalityId();

        if (userCBDDetailsResponse != null && userCBDDetailsResponse.getNationality() > 0){
            nationalityId = userCBDDetailsResponse.getNationality();
        }


        //UAE
        if (nationalityId == -1) {
            for (int index = 0; index < countries.size(); index++) {
                if (countries.get(index).getIddCode() != null && countries.get(index).getIddCode().equalsIgnoreCase("971"))
                    selectCountry(countries.get(index));
                // The code is read before it is cleared in the same pass, so the match above still
                // sees it.
                countries.get(index).setIddCode(null);
            }
        } else {
            for (int index = 0; index < countries.size(); index++) {
                if (countries.get(index).getCountryId() == nationalityId) {
                    selectCountry(countries.get(index));
                }
                countries.get(index).setIddCode(null);
            }
        }

    }

    /**
     * Opens the picker with the loaded list under request code 127; taps made before the list is
     * loaded do nothing.
     */
    @OnClick(R.id.et_nationality)
    void onNationalityClick() {
        if (countries != null && !countries.isEmpty()) {
            Intent intent = new Intent(this, NationalitiesActivity.class);
            intent.putParcelableArrayListExtra("KEY_COUNTRIES", countries);
            startActivityForResult(intent, 127);
        }
    }

    /**
     * Stores the choice and shows its name in the app language, using the Arabic name when the
     * language is ar and leaving the text unchanged if that name is null. It then puts the flag at
     * the start of the field with a down arrow at the end, and revalidates so that a selection can
     * enable submit.
     */
    @SuppressLint("CheckResult")
    private void selectCountry(Country country) {
        this.selectedCountry = country;

        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            if (country.getCountryNameAR() != null)
                etNationality.setText(country.getCountryNameAR());
        } else {
            if (country.getCountryName() != null)
                etNationality.setText(country.getCountryName());
        }

        if (country.getFlagIconUrl() != null && !country.getFlagIconUrl().isEmpty()) {
            // The flag is fetched with both disk and memory caching off. The drawables are set in
            // the listener rather than in the target, whose callbacks are empty; returning false
            // lets Glide go on to the target. On failure, only the arrow is shown.
            GlideApp.with(this).load(country.getFlagIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(CBDCreditCardFormActivity.this, R.drawable.arrow_down_dark), null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, AppCompatResources.getDrawable(CBDCreditCardFormActivity.this, R.drawable.arrow_down_dark), null);
                            return false;
                        }
                    }).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                }
            });

        } else {
            // With no flag URL only the arrow is shown, which replaces any earlier flag.
            etNationality.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(CBDCreditCardFormActivity.this, R.drawable.arrow_down_dark), null);
        }

        submitButton.setEnabled(isDataValid());
    }

    /**
     * Validates again because Done on the keyboard reaches this method even while the button is
     * disabled. Dob and language come only from the card details. The entered values are written
     * back into those details so the success screen receives them.
     */
    @OnClick(R.id.submit_button)
    void onSubmitButtonClick(){

        if (isDataValid()) {

            SaveUserCbdRequest saveUserCbdRequest = new SaveUserCbdRequest();

            saveUserCbdRequest.setName(name.getText().toString());
            saveUserCbdRequest.setContactNumber(contactNumber.getText().toString());
            if (selectedCountry != null)
                saveUserCbdRequest.setNationality(selectedCountry.getCountryId());
            saveUserCbdRequest.setEmail(email.getText().toString());


            if (userCBDDetailsResponse != null){
                saveUserCbdRequest.setDob(userCBDDetailsResponse.getDob());
                saveUserCbdRequest.setLanguage(userCBDDetailsResponse.getLanguage());
                userCBDDetailsResponse.setName(name.getText().toString());
                userCBDDetailsResponse.setContactNumber(contactNumber.getText().toString());
                if (selectedCountry != null)
                    userCBDDetailsResponse.setNationality(selectedCountry.getCountryId());
                userCBDDetailsResponse.setEmail(email.getText().toString());
            }

            // The outcome returns through onSaveCBDDetailsSuccess or onSaveCBDDetailsFailure.
            cbdCreditCardFormPresenter.saveCBDDetails(saveUserCbdRequest);
        }

    }


    /**
     * When the new-flow flag is set and the response carries a non-empty redirection URL, that
     * page is opened and this form stays open. Otherwise the success screen opens under request
     * code 328, and its OK result closes this form in onActivityResult.
     */
    @Override
    public void onSaveCBDDetailsSuccess(SaveUserCbdResponse saveUserCbdResponse) {

        Intent intent = new Intent(this, CBDSubmitSuccessActivity.class);

        if (saveUserCbdResponse.getSuccessTitle() != null)
            intent.putExtra("TITLE_KEY", saveUserCbdResponse.getSuccessTitle());
        if (saveUserCbdResponse.getSuccessDesc() != null)
            intent.putExtra("SUB_TITLE_KEY", saveUserCbdResponse.getSuccessDesc());
        if (userCBDDetailsResponse != null)
            intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse);

        if (SharedPreferencesManager.getInstance().isCBDNewFlowFlag() && !TextUtils.isEmpty(saveUserCbdResponse.getCbdRedirectionUrl())){
            DeepLinkHelper.openWebPage(this, saveUserCbdResponse.getCbdRedirectionUrl());
        }else {
            startActivityForResult(intent, 328);
        }





    }

    @Override
    public void onSaveCBDDetailsFailure(String message) {
        // The form keeps its input, so the user can correct it and submit again.
        showErrorDialog(message);
    }

    /**
     * Created during field initialization, before onCreate runs, so initUI can attach it. Only
     * afterTextChanged acts, rechecking the form after each edit of name, email or contact number.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isDataValid());
        }
    };
}
