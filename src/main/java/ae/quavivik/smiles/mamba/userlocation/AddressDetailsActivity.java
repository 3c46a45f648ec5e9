/*
 * Collects the flat, building, street, landmark and nickname of an address and asks
 * AddressDetailsPresenter to save it. It either edits a UserAddress passed in the intent or builds
 * a new one from the stored location. initUI fills the fields, shows nicknames taken from the
 * address or fetched by the presenter, and attaches text and focus listeners; each edit re-runs
 * isDataValid, which both styles the fields and enables the save button. Changing the location
 * opens UserLocationActivity, and a successful return sets changeFlag, which onResume and the save
 * step use to prefer the stored location over the address's own. The presenter reports back
 * through the onSaveUpdateAddress and onGetNickNames callbacks.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.NickNameSelectionInterface;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.userlocation.adapters.NickNamesAdapter;
import ae.quavivik.smiles.mamba.userlocation.di.component.DaggerAddressDetailsComponent;
import ae.quavivik.smiles.mamba.userlocation.di.module.AddressDetailsMvpModule;
import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts both as the presenter's view, receiving save and nickname results, and as the nickname
 * adapter's selection listener, so NickNamesAdapter calls back into selectNickName.
 */
public class AddressDetailsActivity extends BaseActivity implements AddressDetailsContract.View, NickNameSelectionInterface {
    @BindView(R.id.selectedLocation)
    TextView selectedLocation;
    @BindView(R.id.nickNamesRecyclerView)
    RecyclerView nickNamesRecyclerView;
    @BindView(R.id.nickNameText)
    TextView nickNameText;
    @BindView(R.id.etNickName)
    ClearableEditText etNickName;
    @BindView(R.id.nickNameInputLayout)
    LinearLayout nickNameInputLayout;
    @BindView(R.id.etFlatNo)
    ClearableEditText etFlatNo;
    @BindView(R.id.tvFlatNoError)
    TextView tvFlatNoError;
    @BindView(R.id.tvBuildingNameError)
    TextView tvBuildingNameError;
    @BindView(R.id.etBuildingName)
    ClearableEditText etBuildingName;
    @BindView(R.id.tvStreetError)
    TextView tvStreetError;
    @BindView(R.id.etStreet)
    ClearableEditText etStreet;
    @BindView(R.id.etLandmark)
    ClearableEditText etLandmark;
    @BindView(R.id.tvNickNameHint)
    TextView tvNickNameHint;
    @BindView(R.id.saveAddressButton)
    Button saveAddressButton;
    @BindView(R.id.textViewChange)
    TextView textViewChange;
    /**
     * Assigned by the injection in onCreate, so it is null before that call; logOut and onDestroy
     * check for null before disposing it.
     */
    @Inject
    AddressDetailsPresenter addressDetailsPresenter;
    /**
     * Null means a new address is being created; it comes from the intent extra "ADDRESS_KEY", or
     * onSaveAddressButtonClick builds it on first save.
     */
    private UserAddress userAddress;
    /**
     * Set only when UserLocationActivity returns RESULT_OK for request 1239, and never cleared;
     * from then on the stored location replaces the address's own in onResume and on save.
     */
    private boolean changeFlag;
    private NickNamesAdapter nickNamesAdapter;
    /**
     * Shared between showNickNames, which seeds it from the item flagged as selected, and
     * selectNickName, which overwrites it on each pick.
     */
    private Nickname selectNickName;
    /**
     * Attached to the flat, nickname, building and street fields; after every edit it re-validates
     * the whole form, so the save button's enabled state follows the latest text.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            saveAddressButton.setEnabled(isDataValid());
        }
    };
    /**
     * The landmark is optional and never part of isDataValid, so its watcher only restyles that
     * one field.
     */
    private final TextWatcher textWatcherValidateLandmark = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            validateLandmarkField();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_details);
        // Views must be bound before initUI and the listeners touch them, and injection must come
        // before the presenter is used on the next line.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerAddressDetailsComponent.builder().addressDetailsMvpModule(new AddressDetailsMvpModule(this))
                .appComponent(appComponent).build().injectAddressDetailsActivity(this);
        addressDetailsPresenter.setPersonalizationSource(personalizationSource);
        logEvent("enter_full_address", new Bundle());
        if (getIntent() != null) {
            // Read before initUI, because initUI chooses between prefilling an existing address
            // and starting a new one based on this value.
            userAddress = getIntent().getParcelableExtra("ADDRESS_KEY");
        }
        initUI();
    }

    private void initUI() {
        initToolBar();
        setNewBackArrow();
        nickNamesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        nickNamesRecyclerView.setLayoutManager(llm2);
        nickNamesRecyclerView.addItemDecoration(new DynamicMarginDecoration(this, R.dimen.x_4));

        if (userAddress != null) {
            // Each field is set only when the address has a non-empty value, so the layout's
            // defaults stay in place otherwise.
            if (!StringUtils.isEmpty(userAddress.getLocationName()))
                selectedLocation.setText(userAddress.getLocationName());
            if (!StringUtils.isEmpty(userAddress.getFlatNo()))
                etFlatNo.setText(userAddress.getFlatNo());
            if (!StringUtils.isEmpty(userAddress.getBuilding()))
                etBuildingName.setText(userAddress.getBuilding());
            if (!StringUtils.isEmpty(userAddress.getStreet()))
                etStreet.setText(userAddress.getStreet());
            if (!StringUtils.isEmpty(userAddress.getLandmark()))
                etLandmark.setText(userAddress.getLandmark());
            if (userAddress.getNicknames() != null && !userAddress.getNicknames().isEmpty()) {
                // Nicknames carried by an existing address are shown with the adapter enabled; a
                // fetched list is passed with false instead.
                showNickNames(userAddress.getNicknames(), true);
                // When the preselected nickname carries a custom other value, the list scrolls to
                // its last item.
                if (selectNickName != null && (!StringUtils.isEmpty(selectNickName.getOtherNickname())))
                    nickNamesRecyclerView.scrollToPosition(userAddress.getNicknames().size() - 1);
            } else
                onGetNickNamesFailure(getGenericErrorMessage());
        } else {
            // For a new address the stored location labels the screen; coming from the cart it
            // also prefills the street field.
            if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocation())) {
                if (getIntent().getBooleanExtra("FROM_CART", false))
                    etStreet.setText(SharedPreferencesManager.getInstance().getLocation());
                selectedLocation.setText(SharedPreferencesManager.getInstance().getLocation());
            }
            // The list arrives later through onGetNickNamesSuccess or onGetNickNamesFailure.
            addressDetailsPresenter.getNickNames();
        }
        // Listeners are added after the prefill above, so that setText does not fire them; the
        // button state is first computed on the next edit.
        etFlatNo.addTextChangedListener(textWatcher);
        etNickName.addTextChangedListener(textWatcher);
        etBuildingName.addTextChangedListener(textWatcher);
        etStreet.addTextChangedListener(textWatcher);
        etLandmark.addTextChangedListener(textWatcherValidateLandmark);
        // On focus a non-empty nickname gets a plain stroke if ValidationHelper accepts it and a
        // red stroke if not; empty or unfocused returns to the neutral background.
        etNickName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !etNickName.getText().toString().trim().isEmpty()) {
                if (ValidationHelper.isAddressValid(etNickName.getText().toString().trim()))
                    etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                else etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            } else
                etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        });

        etLandmark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                validateLandmarkField();
            else
                etLandmark.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        });
        // Same focus styling as the nickname, plus the street error text, which is shown only
        // while the field is focused, non-empty and invalid.
        etStreet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !etStreet.getText().toString().trim().isEmpty()) {
                if (ValidationHelper.isAddressValid(etStreet.getText().toString().trim())) {
                    etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                    tvStreetError.setVisibility(View.GONE);
                } else {
                    tvStreetError.setVisibility(View.VISIBLE);
                    etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
                }
            } else {
                tvStreetError.setVisibility(View.GONE);
                etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
            }
        });

        etBuildingName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !etBuildingName.getText().toString().trim().isEmpty()) {
                if (ValidationHelper.isAddressValid(etBuildingName.getText().toString().trim())) {
                    etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                    tvBuildingNameError.setVisibility(View.GONE);
                } else {
                    tvBuildingNameError.setVisibility(View.VISIBLE);
                    etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
                }
            } else {
                tvBuildingNameError.setVisibility(View.GONE);
                etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
            }
        });
        etFlatNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !etFlatNo.getText().toString().trim().isEmpty()) {
                if (ValidationHelper.isAddressValid(etFlatNo.getText().toString().trim())) {
                    etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                    tvFlatNoError.setVisibility(View.GONE);
                } else {
                    tvFlatNoError.setVisibility(View.VISIBLE);
                    etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
                }
            } else {
                tvFlatNoError.setVisibility(View.GONE);
                etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
            }
        });
    }

    @OnClick
    public void onChangeTextClick() {
        // Request code 1239 must match the check in onActivityResult, or changeFlag will never be
        // set.
        Intent intent = new Intent(this, UserLocationActivity.class);
        intent.putExtra("DETECT_LOCATION", true);
        startActivityForResult(intent, 1239);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves changeFlag as it was, so the old location stays.
        if (requestCode == 1239 && resultCode == RESULT_OK) {
            changeFlag = true;
        }
    }

    /**
     * isDataValid is re-run here, so a click is ignored unless every required field passes.
     */
    @OnClick
    void onSaveAddressButtonClick() {
        if (isDataValid()) {
            if (userAddress == null) {
                // A new address gets an empty id and the stored location name and id.
                userAddress = new UserAddress();
                userAddress.setAddressId("");
                userAddress.setLocationName(SharedPreferencesManager.getInstance().getLocation());
                userAddress.setLocationId(SharedPreferencesManager.getInstance().getLocationId());
            } else {
                // An existing address takes the stored location only after a successful change;
                // otherwise it keeps its own values.
                if (changeFlag) {
                    userAddress.setLocationName(SharedPreferencesManager.getInstance().getLocation());
                    userAddress.setLocationId(SharedPreferencesManager.getInstance().getLocationId());
                } else {
                    userAddress.setLocationName(userAddress.getLocationName());
                    userAddress.setLocationId(userAddress.getLocationId());
                }
            }
            // All four fields are saved untrimmed, even though validation checks the trimmed text.
            userAddress.setFlatNo(etFlatNo.getText().toString());
            userAddress.setBuilding(etBuildingName.getText().toString());
            userAddress.setStreet(etStreet.getText().toString());
            userAddress.setLandmark(etLandmark.getText().toString());
            if (etNickName.getText() != null) {
                userAddress.setNickname(etNickName.getText().toString());
            }
            addressDetailsPresenter.saveUpdateAddress(userAddress);
        }

    }

    /**
     * Required fields are flat, building and street, plus the nickname while etNickName is
     * visible. An empty field fails quietly with a neutral background and no error text, while
     * non-empty text that ValidationHelper rejects fails with a red stroke and, for the first
     * three, a visible error. Every field is always checked, never stopping at the first failure,
     * so all of them are styled in one pass. The adapter is disabled during the checks and enabled
     * at the end, so after any run it is enabled whatever showNickNames set.
     */
    private boolean isDataValid() {
        if (nickNamesAdapter != null)
            nickNamesAdapter.setEnabled(false);
        boolean valid = true;
        if (!etFlatNo.getText().toString().trim().isEmpty()) {
            if (ValidationHelper.isAddressValid(etFlatNo.getText().toString().trim())) {
                // A valid field gets the stroke only while focused; unfocused, it keeps its
                // current background.
                if (etFlatNo.hasFocus())
                    etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                tvFlatNoError.setVisibility(View.GONE);
            } else {
                valid = false;
                tvFlatNoError.setVisibility(View.VISIBLE);
                etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            }
        } else {
            valid = false;
            tvFlatNoError.setVisibility(View.GONE);
            etFlatNo.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        }
        if (!etBuildingName.getText().toString().trim().isEmpty()) {
            if (ValidationHelper.isAddressValid(etBuildingName.getText().toString().trim())) {
                if (etBuildingName.hasFocus())
                    etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                tvBuildingNameError.setVisibility(View.GONE);
            } else {
                valid = false;
                tvBuildingNameError.setVisibility(View.VISIBLE);
                etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            }
        } else {
            valid = false;
            tvBuildingNameError.setVisibility(View.GONE);
            etBuildingName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        }
        if (!etStreet.getText().toString().trim().isEmpty()) {
            if (ValidationHelper.isAddressValid(etStreet.getText().toString().trim())) {
                if (etStreet.hasFocus())
                    etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                tvStreetError.setVisibility(View.GONE);
            } else {
                tvStreetError.setVisibility(View.VISIBLE);
                valid = false;
                etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            }
        } else {
            valid = false;
            tvStreetError.setVisibility(View.GONE);
            etStreet.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        }
        // The nickname field is shown only when a custom name is possible, as set in
        // selectNickName, so a picked preset name needs no typed text.
        if (etNickName.getVisibility() == View.VISIBLE) {
            if (etNickName.getText().toString().trim().isEmpty()) {
                valid = false;
                etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
            } else {
                if (!ValidationHelper.isAddressValid(etNickName.getText().toString().trim())) {
                    valid = false;
                    etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
                } else {
                    if (etNickName.hasFocus())
                        etNickName.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
                }
            }
        }

        if (nickNamesAdapter != null)
            nickNamesAdapter.setEnabled(true);
        return valid;
    }

    @Override
    public void logOut() {
        if (addressDetailsPresenter != null)
            addressDetailsPresenter.dispose();
        super.logout();
    }

    @Override
    public void onSaveUpdateAddressSuccess(SaveUpdateAddressResponse response) {
        logEvent("full_address_success", new Bundle());

        // RESULT_OK tells the caller that the address was saved before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveUpdateAddressFailure(String error) {
        logEvent("full_address_failure", new Bundle());

        showErrorDialog(error);
    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void loadSwipeRefresh() {

    }

    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    public void onGetNickNamesSuccess(SaveUpdateAddressResponse saveUpdateAddressResponse) {
        // A missing detail, a null list or an empty list are all handled as failures, which hide
        // the nickname section.
        if (saveUpdateAddressResponse.getAddressDetail() == null || saveUpdateAddressResponse.getAddressDetail().getNicknames() == null || saveUpdateAddressResponse.getAddressDetail().getNicknames().isEmpty())
            onGetNickNamesFailure(getGenericErrorMessage());
        else
            showNickNames(saveUpdateAddressResponse.getAddressDetail().getNicknames(), false);
    }

    @Override
    public void onGetNickNamesFailure(String error) {
        nickNameText.setVisibility(View.GONE);
        nickNamesRecyclerView.setVisibility(View.GONE);
    }

    private void showNickNames(List<Nickname> nickNames, boolean keepVisible) {
        // Later flagged items overwrite earlier ones, so the last flagged item wins: flags false,
        // true, true give index 2. With none flagged the index stays -1 and selectNickName keeps
        // its earlier value.
        int selectedIndex = -1;
        for (int i = 0; i < nickNames.size(); i++) {
            if (nickNames.get(i) != null && nickNames.get(i).isIsSelected()) {
                selectNickName = nickNames.get(i);
                selectedIndex = i;
            }
        }
        // Runs before the adapter exists, to fill etNickName and set the input's visibility from
        // the preselected item without a user tap.
        selectNickName(selectNickName, false);
        nickNamesAdapter = new NickNamesAdapter(this, this, nickNames);
        nickNamesAdapter.setSelectedIndex(selectedIndex);
        // This flag lasts only until the next isDataValid run, which ends by enabling the adapter.
        nickNamesAdapter.setEnabled(keepVisible);
        nickNamesRecyclerView.setAdapter(nickNamesAdapter);
        nickNameText.setVisibility(View.VISIBLE);
        nickNamesRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectNickName(Nickname nickName, boolean isOtherSelected) {
        selectNickName = nickName;
        if (selectNickName != null) {
            // A custom other value takes priority over the nickname; with neither, etNickName
            // keeps its text.
            if (!StringUtils.isEmpty(selectNickName.getOtherNickname())) {
                etNickName.setText(selectNickName.getOtherNickname());
            } else if (!StringUtils.isEmpty(selectNickName.getNickname())) {
                etNickName.setText(selectNickName.getNickname());
            }
        }

        // The custom input shows when the user picked the other option or when the chosen nickname
        // already has a custom value; for example, a preset with an empty other value and
        // isOtherSelected false hides it. The hint mirrors this.
        nickNameInputLayout.setVisibility(isOtherSelected ? View.VISIBLE : (selectNickName != null && !StringUtils.isEmpty(selectNickName.getOtherNickname()) ? View.VISIBLE : View.GONE));
        tvNickNameHint.setVisibility(nickNameInputLayout.getVisibility());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        if (addressDetailsPresenter != null)
            addressDetailsPresenter.dispose();
        super.onDestroy();
    }

    private void validateLandmarkField() {
        if (!etLandmark.getText().toString().trim().isEmpty()) {
            etLandmark.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_stroke));
        } else {
            etLandmark.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so returning from a successful location change
        // shows the new stored location at once.
        if (changeFlag && !StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocation()))
            selectedLocation.setText(SharedPreferencesManager.getInstance().getLocation());
        else if (userAddress != null && !StringUtils.isEmpty(userAddress.getLocationName())) {
            selectedLocation.setText(userAddress.getLocationName());
        }
    }
}
