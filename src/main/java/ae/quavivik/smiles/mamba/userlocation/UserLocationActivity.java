/*
 * Map screen where the user picks a location by panning under a fixed centre pin, picking a search
 * result, or detecting the device position, then confirms it through UserLocationPresenter.
 * onCreate injects the presenter, reads the intent extras and creates either an HMS or a GMS map
 * fragment. onStart waits for the map, and onMapReady styles it, centres it on the chosen city or
 * the saved coordinates, or starts the permission and location-settings chain. Each time the
 * camera comes to rest, its target is copied into latLng and reverse-geocoded. Confirming sends
 * latLng to the presenter, whose callbacks save the returned user info and the recent-locations
 * list to SharedPreferencesManager before the screen finishes or opens address details.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.getcities.City;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationResponse;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationResponse;
import ae.quavivik.smiles.core.models.osm.OSMSearchModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnGetPlaceDetailsListener;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.mamba.userlocation.di.component.DaggerUserLocationComponent;
import ae.quavivik.smiles.mamba.userlocation.di.module.UserLocationMvpModule;
import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationPresenter;
import ae.quavivik.smiles.ui.addressbook.OnMapAndViewReadyListener;
import ae.quavivik.smiles.uiutils.MapUtils;
import ae.quavivik.smiles.util.Util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.api.model.Place;
import com.karumi.dexter.MultiplePermissionsReport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.common.api.ResolvableApiException;
import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.CameraUpdateFactory;
import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.BitmapDescriptorFactory;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.MapStyleOptions;
import org.norvevik.g.maps.model.Marker;
import org.norvevik.g.maps.model.MarkerOptions;
import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.GlobalEnvSetting;

/**
 * Serves as the presenter's view, the map-and-layout readiness listener and the permission-result
 * receiver, so the presenter, the map and the permission helper all call back into this one
 * instance and share its fields.
 */
public class UserLocationActivity extends BaseActivity implements UserLocationContract.View, OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener, PermissionsCheckedListener {
    @BindView(R.id.map_marker)
    AppCompatImageView mapMarker;
    @BindView(R.id.confirm_location_button)
    Button confirmLocationButton;
    @BindView(R.id.selected_location)
    TextView selectedLocation;
    @BindView(R.id.address_group)
    Group addressGroup;
    @Inject
    UserLocationPresenter userLocationPresenter;
    /**
     * initUI creates only one of these two fragments, chosen by GlobalEnvSetting.isHms(), so the
     * other stays null; onStart and the GMS button search in onMapReady depend on that.
     */
    private com.huawei.hms.maps.SupportMapFragment hmsMapFragment;
    private SupportMapFragment gmsMapFragment;

    private City selectedCity;
    /**
     * detectLocation comes from the intent and is also set by locateMe; it picks the analytics
     * event names and whether onMapReady starts location detection.
     */
    private boolean detectLocation, isOpenedFromIxtaTroFlow = false;

    /**
     * The coordinate sent on confirm, written by camera idle, search results and
     * setUserCurrentLocation; it stays null until one of these runs.
     */
    private LatLng latLng;

    /**
     * Null until onMapReady runs, which is why most map calls check it first.
     */
    private ExtensionMap mMap;

    private View googleMapMyLocationButton;

    //location access variables
    private boolean firstTimeOpenLocationAccess = true;
    /**
     * Counts location-settings resolution attempts; handleGpsSettingsFailure allows two and closes
     * the screen on the third failure.
     */
    private int GPSDialogCount = 0;
    /**
     * Set when a pin marker is drawn and reset to null as soon as the camera starts moving, so
     * tapping the overlay pin shows an info window only while the camera is at rest.
     */
    private Marker currentPinMarker = null;
    /**
     * Runs the delayed getLocation requests; onDestroy clears its queue so none of them reaches
     * the presenter after it is disposed.
     */
    private final Handler locationHandler = new Handler(Looper.getMainLooper());

    /**
     * Draws no marker itself: it shows the overlay pin and animates to zoom 14, and the camera
     * idle listener then draws the marker and reverse-geocodes the new centre.
     */
    private void addLocationMarker(LatLng latLng) {
        if (mMap != null) {
            mapMarker.setVisibility(View.VISIBLE);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

    /**
     * Reached through afterPermissionsChecked; turns on the my-location layer now that permission
     * is granted, and resumes detection if it was requested.
     */
    private void allLocationPermissionsGranted() {
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
        if (detectLocation) {
            userLocationPresenter.checkLocationServiceIsEnabled();
        }
    }

    /**
     * The null check makes repeated calls a no-op, so the container is filled only once.
     */
    private void createGMSMapFragment() {
        if (gmsMapFragment == null) {
            gmsMapFragment = SupportMapFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.map_container, gmsMapFragment).commit();
        }
    }

    private void createHMSMapFragment() {
        if (hmsMapFragment == null) {
            // The HMS maps SDK is initialised before its fragment is created.
            com.huawei.hms.maps.MapsInitializer.initialize(this);

            hmsMapFragment = com.huawei.hms.maps.SupportMapFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.map_container, hmsMapFragment).commit();
        }
    }

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        allLocationPermissionsGranted();
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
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
     * Shows the presenter's reverse-geocode result and reveals the address group, which starts
     * hidden.
     */
    @Override
    public void displayUserAddressFromLatLong(String userAddress) {
        selectedLocation.setText(userAddress);
        addressGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @OnClick
    void locateMe() {
        // Setting the flag first makes later steps, such as allLocationPermissionsGranted,
        // continue detection too.
        detectLocation = true;
        userLocationPresenter.checkLocationServiceIsEnabled();
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the base logout so its pending work does not call back
        // into a closing screen.
        if (userLocationPresenter != null) {
            userLocationPresenter.dispose();
        }
        super.logout();
    }


    @OnClick
    void onChangeTextClick() {
        // This screen finishes before the other one starts, so going back from
        // UpdateUserLocationActivity does not return here.
        finish();
        Intent intent = new Intent(this, UpdateUserLocationActivity.class);
        startActivity(intent);
    }

    @OnClick
    void onConfirmLocationButtonClick() {
        // The result comes back in onUpdateLocationSuccess or onUpdateLocationFailure.
        userLocationPresenter.updateLocation(latLng);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location);
        ButterKnife.bind(this);

        // Injection must run before initUI and any callback, since they all use
        // userLocationPresenter.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerUserLocationComponent.builder()
                .userLocationMvpModule(new UserLocationMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectUserLocationActivity(this);

        // Missing extras default to false and null, which means no detection and no preset city.
        detectLocation = getIntent().getBooleanExtra("DETECT_LOCATION", false);
        isOpenedFromIxtaTroFlow = getIntent().getBooleanExtra("is_ixtatro_flow", false);
        selectedCity = getIntent().getParcelableExtra("SELECTED_CITY");

        // Detection takes precedence over a city; with a city named Dubai the event is
        // "location_map_Dubai".
        if (detectLocation) {
            logEvent("detect_location_map", new Bundle());
        } else if (selectedCity == null) {
            logEvent("newAddress_map", new Bundle());
        } else {
            logEvent(String.format("location_map_%s", selectedCity.getCityName()), new Bundle());
        }
        initUI();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed location requests are removed before the presenter is disposed.
        locationHandler.removeCallbacksAndMessages(null);
        if (userLocationPresenter != null) {
            userLocationPresenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onMambaRegistrationFailure(String errorMessage) {
        logEvent("location_registered_fail", new Bundle());
        showErrorDialog(errorMessage);
    }

    @Override
    public void onMambaRegistrationSuccess(MambaRegistrationResponse mambaRegistrationResponse) {
        // Logging and saving happen only when the response carries user info; otherwise nothing is
        // done.
        if (mambaRegistrationResponse.getUserInfo() != null) {
            logEvent("location_registered_success", new Bundle());
            saveUserInfoModel(mambaRegistrationResponse.getUserInfo());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onMapReady(ExtensionMap googleMap) {
        mMap = googleMap;

        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                this, MapUtils.INSTANCE.getMapsTheme());
        mMap.setMapStyle(mapStyleOptions);
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getLayoutInflater()));

        // Order of precedence: the chosen city, then the saved coordinates when not detecting. A
        // missing or empty stored value makes parseDouble throw; that is caught, and the map keeps
        // its default view with confirm left disabled.
        if (selectedCity != null) {
            setCurrentCityOnMap();
        } else if (!detectLocation) {
            try {
                setUserCurrentLocation(new LatLng(Double.parseDouble(SharedPreferencesManager.getInstance().getLatitude()),
                        Double.parseDouble(SharedPreferencesManager.getInstance().getLongitude())));
                confirmLocationButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The built-in my-location button and toolbar start hidden; the detection branch below may
        // enable the button again.
        if (mMap.getUiSettings() != null) {
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
        }

        // Tapping the overlay pin opens the info window of the marker drawn at the camera centre,
        // titled with the map_pin_move string.
        mapMarker.setOnClickListener(v -> {
            if (currentPinMarker != null) {
                currentPinMarker.showInfoWindow();
            }
        });

        // Any camera move removes every marker, so a pin is drawn only after the camera settles.
        mMap.setOnCameraMoveStartedListener(reason -> {
            currentPinMarker = null;
            mMap.clear();
        });
        // When the camera settles, its centre becomes the new latLng and is reverse-geocoded.
        mMap.setOnCameraIdleListener(() -> updateAddressFromCameraTarget());

        /* Find the built-in Google Maps my-location button so it can be hidden. */
        if (gmsMapFragment != null &&
                gmsMapFragment.getView() != null &&
                gmsMapFragment.getView() instanceof ViewGroup) {
            googleMapMyLocationButton = gmsMapFragment.getView().findViewWithTag("GoogleMapMyLocationButton");
            // If no view has the tag, the whole fragment view tree is searched depth-first and the
            // first view whose class name contains "BasicCurrentLocationView" is taken.
            if (googleMapMyLocationButton == null) {
                List<View> childViewList = getChildViews((ViewGroup) gmsMapFragment.getView());
                for (View v : childViewList) {
                    String className = v.getClass().getName();
                    if (className.contains("BasicCurrentLocationView")) {
                        googleMapMyLocationButton = v;
                        break;
                    }
                }
            }
        }

        if (googleMapMyLocationButton != null) {
            googleMapMyLocationButton.setVisibility(View.GONE);
        }

        // Permission handling and detection run only when no city was chosen.
        if (selectedCity == null) {
            String[] requiredLocationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            // Permission is requested only when both fine and coarse are missing and detection is
            // wanted; if either one is granted, the code goes on. The early return leaves the rest
            // to afterPermissionsChecked.
            if (ContextCompat.checkSelfPermission(this, requiredLocationPermissions[0]) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, requiredLocationPermissions[1]) != PackageManager.PERMISSION_GRANTED
                    && detectLocation) {
                requestPermissions(this, requiredLocationPermissions);
                return;
            }
            if (detectLocation) {
                userLocationPresenter.checkLocationServiceIsEnabled();
            }
            if (detectLocation && mMap != null) {
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.setMyLocationEnabled(true);
            }
            if (mMap != null) {
                // This runs last, so the button ends up enabled exactly when isHms() is true,
                // whatever the branch above set.
                mMap.getUiSettings().setMyLocationButtonEnabled(GlobalEnvSetting.isHms());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen; super is still called so the base class can handle
            // the item too.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick
    public void onSearchEditClick(View view) {
        // A fresh sheet is built on every tap, and the listener below receives the picked place.
        PlacesSearchBottomSheetFragment placesSearchBottomSheetFragment = PlacesSearchBottomSheetFragment.newInstance();
        // Each of the three callbacks reveals the address group, sets the text only when it is
        // non-empty and moves latLng only when coordinates exist, so an address without
        // coordinates leaves confirm in its current state.
        placesSearchBottomSheetFragment.setOnGetPlaceDetailsListener(new OnGetPlaceDetailsListener() {
            @Override
            public void onGetHMSSiteDetails(com.huawei.hms.site.api.model.Site site) {
                addressGroup.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(site.getFormatAddress())) {
                    selectedLocation.setText(site.getFormatAddress());
                }
                if (site.getLocation() != null) {
                    latLng = new LatLng(site.getLocation().getLat(), site.getLocation().getLng());
                    addLocationMarker(latLng);
                    confirmLocationButton.setEnabled(true);
                }

            }

            @Override
            public void onGetPlaceDetails(Place place) {
                addressGroup.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(place.getAddress())) {
                    selectedLocation.setText(place.getAddress());
                }
                if (place.getLatLng() != null) {
                    latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                    addLocationMarker(latLng);
                    confirmLocationButton.setEnabled(true);
                }
            }

            @Override
            public void onOSMPlaceSelected(OSMSearchModel osmSearchModel) {
                addressGroup.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(osmSearchModel.getDisplay_name())) {
                    selectedLocation.setText(osmSearchModel.getDisplay_name());
                }
                // For OSM results, a non-null address object is the condition for using getLat and
                // getLon.
                if (osmSearchModel.getAddress() != null) {
                    latLng = new LatLng(osmSearchModel.getLat(), osmSearchModel.getLon());
                    addLocationMarker(latLng);
                    confirmLocationButton.setEnabled(true);
                }
            }
        });
        if (!placesSearchBottomSheetFragment.isAdded()) {
            placesSearchBottomSheetFragment.show(getSupportFragmentManager(), placesSearchBottomSheetFragment.getClass().getSimpleName());
        }

        // The search control is disabled for 1000 ms so a quick second tap cannot open another
        // sheet.
        view.setEnabled(false);
        Runnable runnable = () -> view.setEnabled(true);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment chosen here matches the one created in initUI; once mMap is set, returning
        // to the screen does not register again.
        if (mMap == null) {
            new OnMapAndViewReadyListener(GlobalEnvSetting.isHms() ? hmsMapFragment : gmsMapFragment, this);
        }
    }

    @Override
    public void onUpdateLocationFailure(String errorMessage) {
        // Event names follow the same precedence as in onCreate: detection, then no city, then the
        // city's name.
        if (detectLocation) {
            logEvent("delect_location_map_failure", new Bundle());
        } else if (selectedCity == null) {
            logEvent("newAddress_map_failure", new Bundle());
        } else {
            logEvent(String.format("failure_location_%s", selectedCity.getCityName()), new Bundle());
        }
        showErrorDialog(errorMessage);
    }

    @Override
    public void onUpdateLocationSuccess(UpdateLocationResponse updateLocationResponse) {
        if (updateLocationResponse.getUserInfo() != null) {
            UserInfoModel userInfoModel = updateLocationResponse.getUserInfo();
            saveUserInfoModel(userInfoModel);
            //save to previous location list
            ArrayList<UserInfoModel> userInfoModels = SharedPreferencesManager.getInstance().getRecentLocations();
            int objIndex = -1;
            for (int i = 0; i < userInfoModels.size(); i++) {
                if (userInfoModels.get(i) != null && !StringUtils.isEmpty(userInfoModels.get(i).getLocationId())
                        && !StringUtils.isEmpty(userInfoModel.getLocationId())
                        && userInfoModels.get(i).getLocationId().equalsIgnoreCase(userInfoModel.getLocationId())) {
                    objIndex = i;
                    break;
                }
            }

            if (objIndex >= 0) {
                userInfoModels.remove(objIndex);
            }
            userInfoModels.add(0, userInfoModel);
            if (userInfoModels.size() > 10) {
                userInfoModels.removeAll(userInfoModels.subList(10, userInfoModels.size()));
            }
            SharedPreferencesManager.getInstance().setRecentLocations(userInfoModels);
            if (detectLocation) {
                logEvent("delect_location_map_success", new Bundle());
            } else if (selectedCity == null) {
                logEvent("newAddress_map_success", new Bundle());
            } else {
                logEvent(String.format("success_location_%s", selectedCity.getCityName()), new Bundle());
            }
        }
        // Runs even when the response has no user info, so the screen moves on either way.
        handleConfirmClicked();
    }

    /**
     * Only non-empty fields overwrite the stored values, and a cityId of -1 counts as absent; the
     * locationUpdated flag is always written.
     */
    @Override
    public void saveUserInfoModel(UserInfoModel userInfoModel) {
        SharedPreferencesManager.getInstance().setLocationUpdated(userInfoModel.isLocationUpdated());
        if (!StringUtils.isEmpty(userInfoModel.getMambaId())) {
            SharedPreferencesManager.getInstance().setMambaId(userInfoModel.getMambaId());
        }
        if (!StringUtils.isEmpty(userInfoModel.getNickName())) {
            SharedPreferencesManager.getInstance().setNickName(userInfoModel.getNickName());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLocationId())) {
            SharedPreferencesManager.getInstance().setLocationId(userInfoModel.getLocationId());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLocation())) {
            SharedPreferencesManager.getInstance().setLocation(userInfoModel.getLocation());
        }
        if (!StringUtils.isEmpty(userInfoModel.getLatitude()) && !StringUtils.isEmpty(userInfoModel.getLongitude())) {
            SharedPreferencesManager.getInstance().saveUserLocation(userInfoModel.getLatitude(), userInfoModel.getLongitude());
        }
        if (userInfoModel.getCityId() != -1) {
            SharedPreferencesManager.getInstance().setCityId(userInfoModel.getCityId());
        }
    }

    @Override
    public void setUserCurrentLocation(LatLng latLngArg) {
        latLng = latLngArg;
        userLocationPresenter.getUserAddressFromLatLong(latLngArg.getLatitude(), latLngArg.getLongitude());
        addLocationMarker(latLngArg);
    }

    /**
     * Success leads to a delayed getLocation; failure may show the system dialog to change
     * settings.
     */
    @Override
    public void showGBEnableDialogIfNeeded(Task<LocationSettingsResponse> task) {
        task.addOnSuccessListener(response -> handleGpsSettingsSuccess(response));

        task.addOnFailureListener(e -> handleGpsSettingsFailure(e));
    }

    @Override
    public void showLatLongFromAddress(LatLng latLng, boolean isZoom) {
        // A zero latitude or longitude counts as no result, so (0.0, 55.3) is ignored and confirm
        // stays as it was.
        if (latLng != null && latLng.getLatitude() != 0.0f && latLng.getLongitude() != 0.0f) {
            confirmLocationButton.setEnabled(true);
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
            updateCameraFromLocation(latLng, isZoom);
        }
    }

    private void showMarkerAtCurrentLocation(LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions().title(getString(R.string.map_pin_move))
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(Util.getBitmapFromVectorDrawable(this, R.drawable.ic_map_pin)));

        if (mMap != null) {
            // The map is cleared first, so only one marker is ever on it.
            mMap.clear();
            currentPinMarker = mMap.addMarker(markerOption);
        }
    }

    /**
     * isZoom true zooms to 14; false keeps the current zoom level.
     */
    public void updateCameraFromLocation(LatLng latLng, boolean isZoom) {
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.getLatitude(), latLng.getLongitude()), isZoom ? 14.0f :
                    mMap.getCameraPosition().getZoom()));
        }
    }

    /**
     * Called only from the idle listener set on mMap, so mMap is non-null here; the performClick
     * at the end opens the new marker's info window.
     */
    private void updateAddressFromCameraTarget() {
        if (mMap.getCameraPosition() != null && mMap.getCameraPosition().getTarget() != null) {
            latLng = mMap.getCameraPosition().getTarget();
            showMarkerAtCurrentLocation(latLng);
            userLocationPresenter.getUserAddressFromLatLong(latLng.getLatitude(),
                    latLng.getLongitude());
            mapMarker.performClick();
        }
    }

    private void handleGpsSettingsFailure(Exception e) {
        // Ask the user to enable location settings at most twice, then close the screen
        if (GPSDialogCount < 2) {
            GPSDialogCount++;
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    resolvableApiException.startResolutionForResult(this, 6);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Settings are satisfied, so the position is requested.
     */
    private void handleGpsSettingsSuccess(LocationSettingsResponse response) {
        getLocation();
    }

    private void setCurrentCityOnMap() {
        // Centres the map on the city's own coordinates, which makes the city confirmable at once.
        setUserCurrentLocation(new LatLng(selectedCity.getCityLatitude(), selectedCity.getCityLongitude()));
        confirmLocationButton.setEnabled(true);
    }

    /**
     * Builds a pre-order, depth-first list of every descendant of rootView, each parent before its
     * children.
     */
    private List<View> getChildViews(ViewGroup rootView) {
        List<View> childViews = new ArrayList<>();
        for (int i = 0; i < rootView.getChildCount(); i++) {
            childViews.add(rootView.getChildAt(i));
            if (rootView.getChildAt(i) instanceof ViewGroup) {
                childViews.addAll(getChildViews((ViewGroup) rootView.getChildAt(i)));
            }
        }
        return childViews;
    }

    @SuppressLint("CheckResult")
    private void initUI() {
        initToolBar();
        setNewBackArrow();
        // A cart entry only changes the confirm button's label.
        if (getIntent().getBooleanExtra("FROM_CART", false)) {
            confirmLocationButton.setText(R.string.confirm_and_proceed);
        }
        if (GlobalEnvSetting.isHms()) {
            createHMSMapFragment();
        } else {
            createGMSMapFragment();
        }
    }

    private void getLocation() {
        // The progress dialog shows right away, and the presenter is asked for the position 6000
        // ms later on locationHandler.
        showProgressDialog();
        locationHandler.postDelayed(() -> userLocationPresenter.getLocation(), 6000);
    }

    private void handleConfirmClicked() {
        Intent intent = getIntent();
        // For a new address, address details open with request code 253, and their RESULT_OK
        // closes this screen too.
        if (intent.getBooleanExtra("KEY_IS_NEW_ADDRESS", false)) {
            Intent addressDetailIntent = new Intent(this, AddressDetailsActivity.class);
            addressDetailIntent.putExtra("KEY_IS_NEW_ADDRESS", true);
            startActivityForResult(addressDetailIntent, 253);
            return;
        }
        // The manual flag is true only when a city was chosen, not for a map or search pick.
        SharedPreferencesManager.getInstance().setManualLocationUpdated(selectedCity != null);
        setResult(RESULT_OK);
        finish();
    }

    private void openLocationAccessActivity() {
        Intent intent = new Intent(this, LocationAccessActivity.class);
        intent.putExtra("is_ixtatro_flow", isOpenedFromIxtaTroFlow);
        // Request code 1253 routes the answer from LocationAccessActivity back to
        // onActivityResult.
        startActivityForResult(intent, 1253);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 253 is the address-details result; on OK this screen passes OK back to its own caller.
        if (requestCode == 253 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                getLocation();
            } else {
                if (firstTimeOpenLocationAccess) {
                    firstTimeOpenLocationAccess = false;
                    openLocationAccessActivity();
                } else {
                    userLocationPresenter.checkLocationServiceIsEnabled();
                }
            }
        } else if (requestCode == 1253) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("SELECTED_CITY")) {
                    selectedCity = data.getParcelableExtra("SELECTED_CITY");
                    if (selectedCity != null) {
                        setCurrentCityOnMap();
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }

    }


}
