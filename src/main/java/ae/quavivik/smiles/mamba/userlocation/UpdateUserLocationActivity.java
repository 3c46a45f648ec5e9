/*
 * Runs the screen where the user chooses a location: saved addresses loaded through the presenter,
 * recently visited locations kept in shared preferences, a place search sheet, current-location
 * detection, and a way to add a new address. Each choice ends in a call to the presenter's
 * updateLocation with a LatLng. The presenter answers through the contract's View callbacks. On
 * success, onUpdateLocationSuccess stores the returned user info, may move that location to the
 * front of the recent list, and then either finishes or, in the cart flow, opens address details.
 * addLocationToRecent, addressBookLimitReached and addressesCount carry state between these
 * callbacks, and the FROM_CART extra is read again at each branch point.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.UserLocationActivityV2;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesResponse;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.core.models.osm.OSMSearchModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnGetPlaceDetailsListener;
import ae.quavivik.smiles.interfaces.RecentlyVisitLocationInterface;
import ae.quavivik.smiles.interfaces.UserAddressSelectionInterface;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.userlocation.adapters.AddressesAdapter;
import ae.quavivik.smiles.mamba.userlocation.adapters.RecentlyVisitedLocationsAdapter;
import ae.quavivik.smiles.mamba.userlocation.di.component.DaggerUpdateUserLocationComponent;
import ae.quavivik.smiles.mamba.userlocation.di.module.UpdateUserLocationMvpModule;
import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationPresenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.google.android.libraries.places.api.model.Place;
import com.huawei.hms.site.api.model.Site;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.common.api.ResolvableApiException;
import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

public class UpdateUserLocationActivity extends MambaBaseActivity implements UpdateUserLocationContract.View, UserAddressSelectionInterface, RecentlyVisitLocationInterface {

    /**
     * Injected in onCreate, so it is null until the Dagger component's inject call has run;
     * onDestroy and logOut still check it for null.
     */
    @Inject
    UpdateUserLocationPresenter updateUserLocationPresenter;
    @BindView(R.id.saved_addresses)
    TextView savedAddresses;
    @BindView(R.id.addresses_recycler_view)
    RecyclerView addressesRecyclerView;
    @BindView(R.id.recently_visited)
    TextView recentlyVisited;
    @BindView(R.id.recently_visited_recycler_view)
    RecyclerView recentlyVisitedRecyclerView;
    /**
     * Copied from the last address load; when true, the add, detect and search actions show the
     * full-address-book sheet instead.
     */
    private boolean addressBookLimitReached;
    /**
     * Set by the path that started the update: true for search results, false for a saved-address
     * selection. onUpdateLocationSuccess reads it to decide whether to touch the recent list;
     * selectLocation and setUserCurrentLocation leave it as it was.
     */
    private boolean addLocationToRecent;
    /**
     * Number of saved addresses from the last successful load, and 0 after a failed or empty load;
     * onBackButtonPressed reads it.
     */
    private int addressesCount;
    /**
     * Taken from the "flag" intent extra, which defaults to true.
     */
    private boolean showRecentLocations;
    /**
     * Holds the delayed getLocation post so onDestroy can cancel it.
     */
    private final Handler locationHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends every back press, including the toolbar home button, to onBackButtonPressed.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) { // default to enabled
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_update_user_location);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerUpdateUserLocationComponent.builder()
                .updateUserLocationMvpModule(new UpdateUserLocationMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectUpdateUserLocationActivity(this);
        // This has to come after injection, because the presenter field is empty until then.
        updateUserLocationPresenter.setPersonalizationSource(personalizationSource);

        initUI();
        // Loads the saved addresses with the progress dialog shown; the result arrives in
        // onGetAllAddressesSuccess or onGetAllAddressesFailure.
        loadAllAddresses(true);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, including a getLocation call that is still
        // waiting, so it cannot reach the presenter after the screen is gone.
        locationHandler.removeCallbacksAndMessages(null);
        if(updateUserLocationPresenter != null){
            updateUserLocationPresenter.dispose();
        }
        super.onDestroy();
    }

    private void initUI(){
        initToolBar();
        setNewBackArrow();
        // When the extra is absent, the recent locations are shown.
        showRecentLocations = getIntent().getBooleanExtra("flag", true);
        addressesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        addressesRecyclerView.setLayoutManager(linearLayoutManager);

        recentlyVisitedRecyclerView.setHasFixedSize(true);
        LinearLayoutManager recentLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recentlyVisitedRecyclerView.setLayoutManager(recentLinearLayoutManager);

        ArrayList<UserInfoModel> recentLocations = SharedPreferencesManager.getInstance().getRecentLocations();
        // The recent section is made visible only when it is wanted and preferences hold at least
        // one entry; otherwise its views keep their layout visibility.
        if(showRecentLocations && recentLocations != null && !recentLocations.isEmpty()){
            RecentlyVisitedLocationsAdapter recentlyVisitedLocationsAdapter = new RecentlyVisitedLocationsAdapter(this, this, recentLocations);
            recentlyVisitedRecyclerView.setAdapter(recentlyVisitedLocationsAdapter);
            recentlyVisited.setVisibility(View.VISIBLE);
            recentlyVisitedRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAllAddresses(boolean showProgress){
        if(showProgress){
            showProgressDialog();
        }
        updateUserLocationPresenter.loadAllAddresses();
    }

    @SuppressLint("CheckResult")
    private void checkLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        RxPermissions rxPermissions = new RxPermissions(this);
        // When both permissions are already held, the prompt is skipped and the flow goes straight
        // on.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationPermissionsGranted(rxPermissions);
        } else {
            // RxPermissions emits true only when every requested permission is granted, so a
            // single denial takes the denied branch.
            rxPermissions.request(permissions)
                    .subscribe(granted -> {
                        if (granted) {
                            locationPermissionsGranted(rxPermissions);
                        } else {
                            locationPermissionDenied();
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void locationPermissionsGranted(RxPermissions rxPermissions) {
        allLocationPermissionsGranted();
    }

    private void locationPermissionDenied() {
        // Denial opens LocationAccessActivity instead of going on to location detection.
        startActivityForResult(new Intent(this, LocationAccessActivity.class), 1253);
    }

    private void allLocationPermissionsGranted() {
        // This is the second step of detection: after permissions, the location service check; the
        // settings Task handled in showGBEnableDialogIfNeeded leads to getLocation.
        updateUserLocationPresenter.checkLocationServiceIsEnabled();
    }

    @SuppressWarnings("all")
    private void getLocation() {
        // The progress dialog stays up while the fetch waits 6000 ms on locationHandler before it
        // asks the presenter for the location.
        showProgressDialog();
        locationHandler.postDelayed(() -> updateUserLocationPresenter.getLocation(), 6000L);
    }

    @Override
    public void onMambaRegistrationSuccess(MambaRegistrationResponse mambaRegistrationResponse, boolean showMambaAnimation) {
        // User info is saved only when the response carries it; showMambaAnimation is not read
        // here.
        if (mambaRegistrationResponse.getUserInfo() != null) {
            logEvent("location_registered_success", new Bundle());
            saveUserInfoModel(mambaRegistrationResponse.getUserInfo());
        }
    }

    @Override
    public void onMambaRegistrationFailure(String message, boolean showMambaAnimation) {
        logEvent("location_registered_fail", new Bundle());
        // In the cart flow a failure opens the add-address path instead of an error dialog.
        if (getIntent().getBooleanExtra("FROM_CART", false)) {
            onAddNewLocationTextClick();
        } else {
            showErrorDialog(message);
        }
    }

    @Override
    public void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse, boolean showMambaAnimation) {
        // A response without user info skips saving and the recent list but still reaches the
        // finish or navigation step below.
        if (updateLocationResponse.getUserInfo() != null) {
            UserInfoModel userInfo = updateLocationResponse.getUserInfo();
            saveUserInfoModel(userInfo);
            if (addLocationToRecent) {
                ArrayList<UserInfoModel> locations = SharedPreferencesManager.getInstance().getRecentLocations();
                int existingPosition = -1;
                // The search for the same location compares location ids case-insensitively; an
                // entry with an empty id, or a new location with an empty id, never matches.
                for (int i = 0; i < locations.size(); i++) {
                    if (locations.get(i) != null && !StringUtils.isEmpty(locations.get(i).getLocationId()) && !StringUtils.isEmpty(userInfo.getLocationId())
                            && locations.get(i).getLocationId().equalsIgnoreCase(userInfo.getLocationId())) {
                        existingPosition = i;
                        break;
                    }
                }
                if (existingPosition >= 0) {
                    locations.remove(existingPosition);
                }
                // The location goes to the front. Example: recents [A, B, C] and a new B give [A,
                // C] after the removal, then [B, A, C].
                locations.add(0, userInfo);
                if (locations.size() > 10) {
                    locations.removeAll(locations.subList(10, locations.size()));
                }
                SharedPreferencesManager.getInstance().setRecentLocations(locations);
            }
        }
        // Only when the presenter reports the animation case and the screen was opened from the
        // cart does the user go on to fill in details for the new address; request 253 then
        // finishes this screen in onActivityResult.
        if (showMambaAnimation && getIntent().getBooleanExtra("FROM_CART", false)) {
            Intent addressDetailsIntent = new Intent(UpdateUserLocationActivity.this, AddressDetailsActivity.class);
            addressDetailsIntent.putExtra("KEY_IS_NEW_ADDRESS", true);
            addressDetailsIntent.putExtra("FROM_CART", true);
            startActivityForResult(addressDetailsIntent, 253);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onUpdateLocationFailure(String message, boolean showMambaAnimation) {
        if (getIntent().getBooleanExtra("FROM_CART", false)) {
            onAddNewLocationTextClick();
        } else {
            showErrorDialog(message);
        }
    }

    @Override
    public void saveUserInfoModel(UserInfoModel model) {
        // The location-updated flag is always written; each field below is written only when it is
        // present, so blank values never overwrite stored ones.
        SharedPreferencesManager.getInstance().setLocationUpdated(model.isLocationUpdated());
        if(!StringUtils.isEmpty(model.getMambaId())) {
            SharedPreferencesManager.getInstance().setMambaId(model.getMambaId());
        }
        if(!StringUtils.isEmpty(model.getNickName())) {
            SharedPreferencesManager.getInstance().setNickName(model.getNickName());
        }
        if(!StringUtils.isEmpty(model.getLocationId())) {
            SharedPreferencesManager.getInstance().setLocationId(model.getLocationId());
        }
        if (!StringUtils.isEmpty(model.getLocation())) {
            SharedPreferencesManager.getInstance().setLocation(model.getLocation());
        }
        // Coordinates are saved only as a pair, so one stored without the other is never written.
        if (!StringUtils.isEmpty(model.getLatitude()) && !StringUtils.isEmpty(model.getLongitude())) {
            SharedPreferencesManager.getInstance().saveUserLocation(model.getLatitude(), model.getLongitude());
        }
        // A city id of -1 is skipped, leaving the stored city unchanged.
        if(model.getCityId() != -1) {
            SharedPreferencesManager.getInstance().setCityId(model.getCityId());
        }
    }

    @Override
    public void logOut() {
        if(updateUserLocationPresenter != null){
            // The presenter is disposed before the base logout runs.
            updateUserLocationPresenter.dispose();
        }
        super.logout();
    }

    @Override
    public void onGetAllAddressesSuccess(GetAllAddressesResponse getAllAddressesResponse) {
        // The limit flag is kept even when the list below turns out to be empty.
        addressBookLimitReached = getAllAddressesResponse.isAddressBookLimitReached();
        if (getAllAddressesResponse.getAddresses() != null && !getAllAddressesResponse.getAddresses().isEmpty()) {
            addressesCount = getAllAddressesResponse.getAddresses().size();
            AddressesAdapter addressesAdapter = new AddressesAdapter(this, this, getAllAddressesResponse.getAddresses());
            // Multiple mode lets several address rows stay swiped open at once.
            addressesAdapter.setMode(Attributes.Mode.Multiple);
            addressesAdapter.notifyDataSetChanged();
            addressesRecyclerView.setAdapter(addressesAdapter);
            savedAddresses.setVisibility(View.VISIBLE);
            addressesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty or missing list is handled like a failed load, so the section is hidden and
            // the count drops to 0.
            onGetAllAddressesFailure(getGenericErrorMessage());
        }
    }

    @Override
    public void onGetAllAddressesFailure(String message) {
        // Resetting the count makes a later back press return RESULT_OK.
        addressesCount = 0;
        savedAddresses.setVisibility(View.GONE);
        addressesRecyclerView.setVisibility(View.GONE);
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
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    protected void onMambaRetryClick() {
        loadAllAddresses(true);
    }

    @OnClick
    void onAddNewLocationTextClick(){
        if(addressBookLimitReached){
            FullAddressBookBottomSheetFragment bottomSheetFragment = FullAddressBookBottomSheetFragment.newInstance();
            // The sheet is shown only while the activity is alive, so no fragment transaction
            // starts on a closing screen.
            if (!bottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
            }
        } else {
            logEvent("select_add_new_address", new Bundle());
            Intent addNewAddressIntent = new Intent(UpdateUserLocationActivity.this, UserLocationActivity.class);
            addNewAddressIntent.putExtra("KEY_IS_NEW_ADDRESS", true);
            addNewAddressIntent.putExtra("DETECT_LOCATION", false);
            // The cart flag is passed on, so the next screen can tell the two flows apart; its OK
            // result arrives here under request 253.
            addNewAddressIntent.putExtra("FROM_CART", getIntent().getBooleanExtra("FROM_CART", false));
            startActivityForResult(addNewAddressIntent, 253);
        }
    }

    @OnClick
    void onDetectCurrentLocationTextClick(){
        // In the cart flow detection stays on this screen and goes through permissions, location
        // settings and the delayed fetch; outside the cart flow the work is handed to
        // UserLocationActivityV2.
        if(getIntent().getBooleanExtra("FROM_CART", false)){
            if(addressBookLimitReached){
                FullAddressBookBottomSheetFragment bottomSheetFragment = FullAddressBookBottomSheetFragment.newInstance();
                if (!bottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
                    bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
                }
            } else {
                checkLocationPermission();
            }
        } else {
            // Finishing first takes this screen out of the back stack, so going back from the
            // detector does not come back here.
            finish();
            logEvent("select_detect_location", new Bundle());
            Intent detectCurrentLocationIntent = new Intent(UpdateUserLocationActivity.this, UserLocationActivityV2.class);
            detectCurrentLocationIntent.putExtra("DETECT_LOCATION", true);
            startActivity(detectCurrentLocationIntent);
        }
    }

    @OnClick
    public void onSearchEditClick(View view) {
        // The search is blocked only when both hold: the screen came from the cart and the address
        // book is full.
        if(!getIntent().getBooleanExtra("FROM_CART", false) || !addressBookLimitReached){
            PlacesSearchBottomSheetFragment placesSearchBottomSheetFragment = PlacesSearchBottomSheetFragment.newInstance();
            placesSearchBottomSheetFragment.setOnGetPlaceDetailsListener(new OnGetPlaceDetailsListener() {
                @Override
                public void onGetHMSSiteDetails(Site placeDetails) {
                    if(placeDetails.getLocation() != null) {
                        addLocationToRecent = true;
                        updateUserLocationPresenter.updateLocation(new LatLng(placeDetails.getLocation().getLat(), placeDetails.getLocation().getLng()),getIntent().getBooleanExtra("FROM_CART", false));
                    }
                }

                @Override
                public void onGetPlaceDetails(Place place) {
                    if(place.getLatLng() != null) {
                        addLocationToRecent = true;
                        updateUserLocationPresenter.updateLocation(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude),getIntent().getBooleanExtra("FROM_CART", false));
                    }
                }

                @Override
                public void onOSMPlaceSelected(OSMSearchModel location) {
                    if(location != null) {
                        addLocationToRecent = true;
                        updateUserLocationPresenter.updateLocation(new LatLng(location.getLat(), location.getLon()),getIntent().getBooleanExtra("FROM_CART", false));
                    }
                }
            });
            if(!placesSearchBottomSheetFragment.isAdded()) {
                placesSearchBottomSheetFragment.show(getSupportFragmentManager(), placesSearchBottomSheetFragment.getClass().getSimpleName());
            }
            // The tapped view is disabled for 1000 ms so repeated taps do not open more sheets;
            // this uses its own handler, so onDestroy does not cancel it.
            view.setEnabled(false);
            Runnable runnable = () -> view.setEnabled(true);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, 1000L);
        } else {
            FullAddressBookBottomSheetFragment fullAddressBookBottomSheetFragment = FullAddressBookBottomSheetFragment.newInstance();
            if (!fullAddressBookBottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
                fullAddressBookBottomSheetFragment.show(getSupportFragmentManager(), fullAddressBookBottomSheetFragment.getClass().getSimpleName());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sending the home button through the dispatcher makes it run the same
            // onBackPressedCallback as the system back button.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onBackButtonPressed(){
        // With no saved addresses the caller gets RESULT_OK; otherwise the result is left as it
        // was.
        if(addressesCount == 0) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void editAddress(UserAddress userAddress) {
        Intent addressDetailsIntent = new Intent(UpdateUserLocationActivity.this, AddressDetailsActivity.class);
        addressDetailsIntent.putExtra("ADDRESS_KEY", userAddress);
        // Request 456 makes an OK result reload the address list.
        startActivityForResult(addressDetailsIntent, 456);
    }

    @Override
    public void deleteAddress(UserAddress userAddress) {
        // Only the id goes to the presenter; on success the list is reloaded without the progress
        // dialog.
        updateUserLocationPresenter.deleteAddress(userAddress.getAddressId());
    }

    @Override
    public void selectLocation(UserInfoModel locationInfo) {
        if(locationInfo != null) {
            // Recent entries store their coordinates as strings, so they are parsed here;
            // Double.parseDouble throws on a null or non-numeric value.
            updateUserLocationPresenter.updateLocation(new LatLng(Double.parseDouble(locationInfo.getLatitude()), Double.parseDouble(locationInfo.getLongitude())),false);
        }
    }

    @Override
    public void setUserCurrentLocation(LatLng latLng) {
        // Unlike the other update calls, this one always passes true as the second argument.
        updateUserLocationPresenter.updateLocation(latLng, true);
    }

    private void notifyLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        getLocation();
    }

    private void notifyLocationSettingsFailure(Exception e) {
        // The dialog opened by getLocation is closed on every failure; an exception that cannot be
        // resolved leads to nothing more.
        hideProgressDialog();
        if (e instanceof ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                // Request code 6 brings the user's answer back to onActivityResult, which restarts
                // getLocation on OK.
                resolvableApiException.startResolutionForResult(this,
                        6);
            } catch (IntentSender.SendIntentException sendIntentException) {
                sendIntentException.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. The cart branch for 253 has to be tested before the general
        // 253 branch, or a cart flow would reload addresses instead of finishing.
        if(resultCode == RESULT_OK){
            if(requestCode == 253 && getIntent().getBooleanExtra("FROM_CART", false)) {
                setResult(RESULT_OK);
                finish();
            } else if(requestCode == 456 || requestCode == 253){
                loadAllAddresses(true);
            } else if(requestCode == 6){
                getLocation();
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public void selectAddress(UserAddress address) {
        // A saved address is not added to the recent list. The default address is set first, and
        // onDefaultAddressSuccess then updates the location with its coordinates.
        addLocationToRecent = false;
        updateUserLocationPresenter.setDefaultAddress(address);
    }

    @Override
    public void onDefaultAddressSuccess(UserAddress defaultAddress, String message) {
        // The second step of selecting a saved address: the address is now the default, and its
        // coordinates are sent as the current location outside the cart flow.
        updateUserLocationPresenter.updateLocation(new LatLng(defaultAddress.getLatitude(), defaultAddress.getLongitude()),false);
    }

    @Override
    public void onDefaultAddressFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onDeleteAddressSuccess(String message) {
        loadAllAddresses(false);
    }

    @Override
    public void onDeleteAddressFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> locationSettingsResponseTask) {
        // The success listener goes on to the delayed location fetch; the failure listener may
        // open the system dialog to fix the settings.
        locationSettingsResponseTask.addOnSuccessListener(locationSettingsResponse -> notifyLocationSettingsSuccess(locationSettingsResponse));
        locationSettingsResponseTask.addOnFailureListener(e -> notifyLocationSettingsFailure(e));
    }
}
