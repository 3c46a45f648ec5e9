/*
 * Collects a delivery address on a map-backed form, either as a new entry or as an edit of an
 * address passed in the arguments, and sends it to the presenter for saving. onCreateView inflates
 * the layout once, reads the "account" and "DELIVERY_ADDRESS" arguments and calls initUI. initUI
 * wires field validation, asks the presenter for cities and adds either an HMS or a GMS map
 * fragment. Once the map is ready, each time the camera stops, its centre is reverse-geocoded
 * through the presenter and the resulting text fills the address fields. City spinner choices,
 * search and Locate Me move the camera instead. setPresenter must run before onCreateView, because
 * initUI uses mPresenter at once.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.AddAddressUserModel;
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;
import ae.quavivik.smiles.core.models.devices.AddressModel;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.CitiesList;
import ae.quavivik.smiles.customviews.CustomGMSMapFragment;
import ae.quavivik.smiles.customviews.CustomHMSMapFragment;
import ae.quavivik.smiles.offerslisting.adapters.CitySpinnerAdapter;
import ae.quavivik.smiles.ui.addressbook.OnMapAndViewReadyListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.huawei.hms.maps.MapsInitializer;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.common.api.ResolvableApiException;
import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.CameraUpdateFactory;
import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.GlobalEnvSetting;

import rx.Observable;

/**
 * Plays the view side of the delivery-info contract: the presenter drives it through the
 * overridden callbacks, and ButterKnife fills the annotated fields when onCreateView binds the
 * layout.
 */
public class DeliveryInfoDetailFragment extends BaseFragment implements DeliveryInfoContract$View, OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {
    /**
     * Kept between calls so that a second onCreateView returns the same view and skips binding,
     * reading arguments and initUI.
     */
    View rootView;
    @BindView(R.id.iv_locate_me)
    ImageView mIVLocateMe;
    @BindView(R.id.iv_marker)
    ImageView iv_marker;
    @BindView(R.id.sp_cities)
    Spinner sp_cities;
    @BindView(R.id.til_location_nickname)
    TextInputLayout til_nickname;
    @BindView(R.id.til_name)
    TextInputLayout til_userName;
    @BindView(R.id.til_mobile_number)
    TextInputLayout til_mobileNumber;
    @BindView(R.id.btn_di_ok)
    Button okBtn;
    @BindView(R.id.addressID)
    EditText addressID;
    @BindView(R.id.et_po_box)
    EditText et_po_box;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_mobile_number)
    EditText et_number;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_location_nickname)
    EditText et_nickname;
    @BindView(R.id.et_apartment)
    EditText et_apartment;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_street)
    EditText et_street;
    @BindView(R.id.et_floor)
    EditText et_floor;
    @BindView(R.id.til_address)
    TextInputLayout til_address;
    /**
     * Stays null until onMapReady, so most methods check it first; the camera-idle path does not
     * need to, because that listener is registered on this map.
     */
    private ExtensionMap mMap;
    /**
     * Holds the same object as mBasePresenter; setPresenter assigns both together.
     */
    DeliveryInfoContract$Presenter mPresenter;
    /**
     * Only one of the two map fragments is created, chosen by GlobalEnvSetting.isHms(); onStart
     * passes the matching one on.
     */
    private CustomGMSMapFragment gmsMapFragment;
    private CustomHMSMapFragment hmsMapFragment;

    /**
     * Read from the "account" argument; its account number prefills the mobile field and is sent
     * as the single user in the save request.
     */
    PaymentAccount mAccount;
    /**
     * When non-null the form works in edit mode: fields are prefilled, location lookup starts from
     * its address and the save request uses action "2" with its id.
     */
    DeliveryAddressModel mDeliveryAddressModel;
    /**
     * Set by spinner selection, updateCityIndex or the edited model, and sent with the city name
     * when saving.
     */
    private int selectedCityId;
    /**
     * Assigned only in fillCitiesList; while it is null, OnCitySelected ignores selections.
     */
    private ArrayList<CitiesList> cityList;
    /**
     * Saving is blocked while this is null or equals "0" (case-insensitive).
     */
    String selectedCityName;

    @Override
    public void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task) {
        // On success, locateAfterSettings centres the map; on failure,
        // handleLocationSettingsFailure may open the system dialog that turns location on.
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new LocationSettingsFailureListener(this));
    }

    /**
     * If the map is not ready yet, the my-location layer stays off here; OnCitySelected and
     * showLatLongFromAddress enable it later once the map exists.
     */
    private void allLocationPermissionsGranted() {
        mPresenter.checkLocationServiceIsEnabled();
        if (mMap != null)
            mMap.setMyLocationEnabled(true);

    }

    /**
     * Static entry point for LocationSettingsFailureListener, which holds only a fragment
     * reference.
     */
    public static void onLocationSettingsFailure(DeliveryInfoDetailFragment fragment, Exception e) {
        fragment.handleLocationSettingsFailure(e);
    }

    /**
     * Static entry point for LocationSettingsSuccessListener.
     */
    public static void onLocationSettingsSuccess(DeliveryInfoDetailFragment fragment, LocationSettingsResponse locationSettingsResponse) {
        fragment.locateAfterSettings(locationSettingsResponse);
    }

    private void locateAfterSettings(LocationSettingsResponse locationSettings) {
        // Edit mode centres on the saved address, passing true to the presenter; a new entry asks
        // for the device location instead.
        if (mDeliveryAddressModel != null && mDeliveryAddressModel.getAddress() != null)
            ((DeliveryInfoContract$Presenter) mBasePresenter).getLatLongFromUserAddress(mDeliveryAddressModel.getAddress(), true);
        else
            ((DeliveryInfoContract$Presenter) mBasePresenter).getLocation();
    }

    private void handleLocationSettingsFailure(Exception exception) {
        // Only resolvable failures open the system dialog; any other failure leaves the map where
        // it is.
        if (exception instanceof ResolvableApiException) {
            try {
                // Request code 6 is handled in onActivityResult
                ((ResolvableApiException) exception).startResolutionForResult(getActivity(), 6);
            } catch (IntentSender.SendIntentException sendEx) {
                // Ignore the error.
            }
        }
    }

    /**
     * Static entry point for MapCameraIdleListener, registered in onMapReady.
     */
    public static void onMapCameraIdle(DeliveryInfoDetailFragment fragment) {
        fragment.fetchAddressAtCameraCenter();
    }

    private void fetchAddressAtCameraCenter() {
        // Reads the camera target each time the camera stops, so the end of every pan, zoom or
        // animateCamera call from updateCameraFromLocation refills the address fields.
        mPresenter.getUserAddressFromLatLong(mMap.getCameraPosition().getTarget().getLatitude(),
                mMap.getCameraPosition().getTarget().getLongitude());
    }

    @Override
    public void setUserCurrentLocation(LatLng location) {
        // Sends the device location down the same reverse-geocoding path as a camera stop.
        mPresenter.getUserAddressFromLatLong(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void setPresenter(DeliveryInfoContract$Presenter presenter) {
        // Must run before onCreateView, since initUI calls getCitiesList on mPresenter
        // immediately.
        mBasePresenter = presenter;
        mPresenter = presenter;
    }

    @Override
    public void onMapReady(ExtensionMap googleMap) {
        mMap = googleMap;
        // Hides the map's own my-location button.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnCameraIdleListener(new MapCameraIdleListener(this));
    }

    @SuppressLint("CheckResult")
    private void setupRxListeners() {
        Observable<CharSequence> phoneNumber = RxTextView.textChanges(et_number);
        Observable<CharSequence> email = RxTextView.textChanges(et_email);

        // textChanges emits the current text on subscribe; skip(1) drops that first value so no
        // error shows before the user types. The phone error appears only when the field is blank.
        phoneNumber.map(StringUtils::isNotBlank).skip(1).subscribe(isPhoneValid -> til_mobileNumber.setError(!isPhoneValid ? getString(R.string.error_invalid_phone_number) : null));
        // Unlike the other checks, this error is set on the EditText itself, not on a
        // TextInputLayout.
        email.map(charSequence -> StringUtils.isNotBlank(charSequence) && ValidationHelper.isEmailValid(charSequence.toString())).skip(1).subscribe(isEmailValid -> et_email.setError(!isEmailValid ? getString(R.string.error_invalid_email) : null));

        // Rejects the whole inserted chunk if any character is not a letter, digit or space:
        // returning "" drops it and null keeps it. Pasting "Ann-Marie" inserts nothing, while "Ann
        // Marie" is kept.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            for (int index = start; index < end; index++) {
                if (!Character.isLetterOrDigit(source.charAt(index)) && !Character.isSpaceChar(source.charAt(index))) {
                    return "";
                }
            }
            return null;
        };
        // setFilters replaces the whole filter array on et_name with this single filter.
        et_name.setFilters(new InputFilter[]{inputFilter});

        Observable<CharSequence> textChangeObservable1 = RxTextView.textChanges(et_name);
        textChangeObservable1.map(StringUtils::isNotBlank).skip(1).subscribe(isTrue -> til_userName.setError(isTrue ? null : getString(R.string.error)));

        Observable<CharSequence> textChangeObservable3 = RxTextView.textChanges(et_nickname);
        textChangeObservable3.map(StringUtils::isNotBlank).skip(1).subscribe(isTrue -> til_nickname.setError(!isTrue ? getString(R.string.error) : null));

        Observable<CharSequence> textChangeObservable4 = RxTextView.textChanges(et_address);
        textChangeObservable4.map(StringUtils::isNotBlank).skip(1).subscribe(isTrue -> til_address.setError(!isTrue ? getString(R.string.error) : null));

        // combineLatest waits until all five streams have emitted, and textChanges emits at once,
        // so the button state is set from the initial text too. Apartment, floor, street and PO
        // box are optional. If ValidationHelper rejects the email, the button stays disabled even
        // when every other field is filled.
        Observable.combineLatest(
                phoneNumber, email, textChangeObservable4, textChangeObservable1, textChangeObservable3,
                (phone, email1, address, name, nickname) ->
                        !StringUtils.isEmpty(email1) && !StringUtils.isEmpty(address) &&
                                !StringUtils.isEmpty(nickname) && !StringUtils.isEmpty(name) &&
                                !StringUtils.isEmpty(phone) && ValidationHelper.isEmailValid(email1.toString())
        ).subscribe(isEnabled -> okBtn.setEnabled(isEnabled));


        // Fine location already granted skips the prompt; otherwise both permissions are
        // requested, and a denial leaves the my-location layer off.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermissionsGranted(rxPermissions);
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            locationPermissionsGranted(rxPermissions);
                        }
                    });
        }

        // The stored user name and the account number are only defaults: the model's non-empty
        // values below overwrite them. Each setText runs after the subscriptions above, so it
        // re-evaluates the button.
        et_name.setText(SharedPreferencesManager.getInstance().getUserName());
        if (mAccount != null) {
            et_number.setText(mAccount.getAccountNumber());
        }
        if (mDeliveryAddressModel != null) {
            if (mDeliveryAddressModel.getAddress() != null && !mDeliveryAddressModel.getAddress().isEmpty())
                et_address.setText(mDeliveryAddressModel.getAddress());
            if (mDeliveryAddressModel.getApartment() != null && !mDeliveryAddressModel.getApartment().isEmpty())
                et_apartment.setText(mDeliveryAddressModel.getApartment());
            if (mDeliveryAddressModel.getFloor() != null && !mDeliveryAddressModel.getFloor().isEmpty())
                et_floor.setText(mDeliveryAddressModel.getFloor());
            if (mDeliveryAddressModel.getLocationNickName() != null && !mDeliveryAddressModel.getLocationNickName().isEmpty())
                et_nickname.setText(mDeliveryAddressModel.getLocationNickName());
            if (mDeliveryAddressModel.getStreet() != null && !mDeliveryAddressModel.getStreet().isEmpty())
                et_street.setText(mDeliveryAddressModel.getStreet());
            if (mDeliveryAddressModel.getPoBox() != null && !mDeliveryAddressModel.getPoBox().isEmpty())
                et_po_box.setText(mDeliveryAddressModel.getPoBox());
            if (mDeliveryAddressModel.getMobileNumber() != null && !mDeliveryAddressModel.getMobileNumber().isEmpty())
                et_number.setText(mDeliveryAddressModel.getMobileNumber());
            if (mDeliveryAddressModel.getEmail() != null && !mDeliveryAddressModel.getEmail().isEmpty())
                et_email.setText(mDeliveryAddressModel.getEmail());
            if (mDeliveryAddressModel.getName() != null && !mDeliveryAddressModel.getName().isEmpty())
                et_name.setText(mDeliveryAddressModel.getName());
            // Copied even when null; a null city leaves saving blocked until a spinner selection
            // sets one.
            selectedCityName = mDeliveryAddressModel.getCity();
            selectedCityId = mDeliveryAddressModel.getCityId();
        } else {
            // The stored email is used only for a new address; in edit mode the field keeps the
            // model value or stays empty.
            et_email.setText(SharedPreferencesManager.getInstance().getUserEmail());
        }
    }

    public void updateCameraFromLocation(LatLng location, final boolean isMarkerToBeShown) {
        if (mMap != null) {
            // Zoom 14 when isMarkerToBeShown is true, otherwise the current zoom is kept: a camera
            // at zoom 10 moved by a city selection, which passes false, stays at 10.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), isMarkerToBeShown ?
                            14 : mMap.getCameraPosition().getZoom()));
        }
    }

    @Override
    public void displayUserAddressFromLatLong(String address) {
        // Fills both the search box and the address field; the address field change feeds the
        // validation above.
        addressID.setText(address);
        et_address.setText(address);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideKeyBoard();
        }
    }

    @SuppressLint("CheckResult")
    private void locationPermissionsGranted(RxPermissions rxPermissions) {
        allLocationPermissionsGranted();
    }

    @Override
    public void fillCitiesList(ArrayList<CitiesList> cityList) {
        if (getActivity() != null) {
            // Spinner fires its item-selected listener for the initial selection, so cityList is
            // assigned before setAdapter; that lets OnCitySelected read it.
            CitySpinnerAdapter cityListAdapter = new CitySpinnerAdapter(getActivity(), R.layout.item_city, cityList);
            this.cityList = cityList;
            sp_cities.setAdapter(cityListAdapter);
        }
    }

    @Override
    public void successfullySavedInfo() {
        FenraNexHelper.logDeliveryAddress(true);
        // The hosting activity finishes with RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void failureInSavingAddress(String errorMsg) {
        showErrorDialog(errorMsg);
    }



    public void initUI() {
        // The validation and prefill set up here run before the map fragment is created below, so
        // map callbacks always find the fields ready.
        setupRxListeners();
        mPresenter.getCitiesList();
        addressID.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                searchOnText(addressID.getText().toString());
            }
            // Returning false lets the keyboard's default Done handling still run after the
            // search.
            return false;
        });
        sp_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OnCitySelected(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (GlobalEnvSetting.isHms()) {
            createHMSMapFragment();
        } else {
            createGMSMapFragment();
        }

    }

    /**
     * Records the index in the presenter and the chosen name and id. It moves the camera only when
     * fine location is granted, the map exists and neither coordinate is 0, and it keeps the
     * current zoom.
     */
    public void OnCitySelected(int position) {
        if (cityList != null) {
            mPresenter.setSelectedCityIndex(position);
            selectedCityName = cityList.get(position).getCityName();
            selectedCityId = cityList.get(position).getCityId();
            if (new RxPermissions(getActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LatLng userLocation = new LatLng(cityList.get(position).getCityLatitude(), cityList.get(position).getCityLongitude());
                if (mMap != null && userLocation.getLatitude() != 0 && userLocation.getLongitude() != 0) {
                    mMap.setMyLocationEnabled(true);
                    updateCameraFromLocation(userLocation, false);
                }
            }
        }
    }

    void disableCityLocationChange() {
        // Removes the listener and restores it on the main thread after 3000 ms. Selections in
        // that window, including the setSelection in updateCityIndex, neither move the camera nor
        // update the presenter index.
        sp_cities.setOnItemSelectedListener(null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            sp_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    OnCitySelected(position);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }, 3000);
    }
    /**
     * CREATE GMS MAP
     */
    private void createGMSMapFragment() {
        // Created once, then placed into map_container.
        if (gmsMapFragment == null) {
            gmsMapFragment = new CustomGMSMapFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map_container, gmsMapFragment)
                    .commit();
        }
    }

    /**
     * CREATE HMS MAP
     */
    private void createHMSMapFragment() {
        if (hmsMapFragment == null) {
            // The HMS maps SDK is initialized before its map fragment is created.
            MapsInitializer.initialize(getActivity());
            hmsMapFragment = new CustomHMSMapFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map_container, hmsMapFragment)
                    .commit();
        }
    }

    /**
     * When user clicks on Locate Me, we request the current location and briefly stop city selection from moving the map
     */
    @OnClick
    void locateMe() {
        mPresenter.getLocation();
        disableCityLocationChange();
    }

    @OnClick
    void onSearchClick() {
        // searchOnText ignores an empty search box.
        searchOnText(addressID.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            // Only an accepted dialog retries the lookup; cancelling leaves the map unchanged.
            if (resultCode == Activity.RESULT_OK) {
                if (mDeliveryAddressModel != null && mDeliveryAddressModel.getAddress() != null)
                    mPresenter.getLatLongFromUserAddress(mDeliveryAddressModel.getAddress(), true);
                else
                    mPresenter.getLocation();
            }
        }
    }


    @OnClick
    public void onClick(View view) {

        // Only save once a city has been selected
        if (selectedCityName != null && !selectedCityName.equalsIgnoreCase("0")) {
            // Built from the field text as it is now, not from the last validation result.
            AddDeliveryAddressRequest addDeliveryAddressRequest = new AddDeliveryAddressRequest();
            AddressModel addressModel = new AddressModel();
            addressModel.setAddress(et_address.getText().toString());
            addressModel.setApartment(et_apartment.getText().toString());
            addressModel.setCity(selectedCityName);
            addressModel.setFloor(et_floor.getText().toString());
            addressModel.setLocationNickName(et_nickname.getText().toString());
            addressModel.setStreet(et_street.getText().toString());
            addressModel.setPoBox(et_po_box.getText().toString());
            addressModel.setMobileNumber(et_number.getText().toString());
            addressModel.setName(et_name.getText().toString());
            addressModel.setEmail(et_email.getText().toString());
            addressModel.setCityId(selectedCityId);

            addDeliveryAddressRequest.setAddress(addressModel);

            AddAddressUserModel addAddressUserModel = new AddAddressUserModel();
            if (mAccount != null) {
                addAddressUserModel.setAccountNumber(mAccount.getAccountNumber());
            }
            // The request always carries exactly one user; its account number stays unset when no
            // account was passed.
            ArrayList<AddAddressUserModel> users = new ArrayList<>();
            users.add(addAddressUserModel);
            addDeliveryAddressRequest.setUsers(users);


            // Action "1" adds a new address; action "2" updates the edited one and carries its id.
            if (mDeliveryAddressModel == null) {
                addDeliveryAddressRequest.setAction("1");
            } else {
                addDeliveryAddressRequest.setAction("2");
                addDeliveryAddressRequest.setAddressId(mDeliveryAddressModel.getId());
            }
            mPresenter.saveInfo(addDeliveryAddressRequest);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A second call returns the cached view, so arguments are read and initUI runs only once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_delivery_info_detail, container,
                    false);
            ButterKnife.bind(this, rootView);
            if (getArguments() != null && getArguments().containsKey("account")) {
                mAccount = getArguments().getParcelable("account");
            }
            if (getArguments() != null && getArguments().containsKey("DELIVERY_ADDRESS")) {
                mDeliveryAddressModel = getArguments().getParcelable("DELIVERY_ADDRESS");
            }
            initUI();
                ((BaseActivity) getActivity()).hideKeyBoard();
        }
        return rootView;
    }

    @Override
    public void updateCityIndex(int pos) {
        selectedCityName = cityList.get(pos).getCityName();
        selectedCityId = cityList.get(pos).getCityId();
        disableCityLocationChange();
        sp_cities.setSelection(pos);
    }

    @Override
    public void onStart() {
        super.onStart();
            // Runs on every start, passing the map fragment chosen in initUI together with this
            // fragment as the callback that later receives onMapReady.
            new OnMapAndViewReadyListener(GlobalEnvSetting.isHms()? hmsMapFragment:gmsMapFragment, this);
    }

    void searchOnText(String address) {
        if (address != null && !address.isEmpty()) {
            // Uses the single-argument lookup, unlike locateAfterSettings and onActivityResult,
            // which pass true.
            mPresenter.getLatLongFromUserAddress(address);
        }
    }

    @Override
    public void showLatLongFromAddress(LatLng latLong, boolean showMarker) {
        // A 0 latitude or longitude counts as no result, so the camera does not move. The
        // my-location layer is enabled only with fine permission, and showMarker true zooms to 14.
        if (mMap != null && latLong != null && latLong.getLatitude() != 0 && latLong.getLongitude() != 0) {
            if (new RxPermissions(getActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                mMap.setMyLocationEnabled(true);
            updateCameraFromLocation(latLong, showMarker);
        }
    }
}
