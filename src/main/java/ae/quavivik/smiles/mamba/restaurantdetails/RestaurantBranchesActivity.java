/*
 * Shows a restaurant's branches both as a list and as map markers, and returns the branch the user
 * picks to the calling screen. onCreate reads the branches, phone number, image URL and order type
 * from the launching intent, fills the list, and adds either an HMS or a GMS map fragment
 * depending on GlobalEnvSetting.isHms(). onStart waits for that map, and onMapReady then styles
 * it, builds one shared info window, and adds a marker tagged with each located branch's
 * restaurant id. Marker tags tie the map back to the branches list through getBranch, and the
 * lifecycle overrides pass resume, stop and destroy on to whichever fragment is active.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantBranchListAdapter;
import ae.quavivik.smiles.ui.addressbook.OnMapAndViewReadyListener;
import ae.quavivik.smiles.uiutils.MapUtils;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.util.map.MapWrapperLayout;
import ae.quavivik.smiles.util.map.OnInfoWindowElemTouchListener;
import ae.quavivik.smiles.utils.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.huawei.hms.maps.MapsInitializer;

import java.util.ArrayList;

import org.norvevik.g.maps.CameraUpdateFactory;
import org.norvevik.g.maps.ExtensionMap;
import org.norvevik.g.maps.model.BitmapDescriptorFactory;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.MapStyleOptions;
import org.norvevik.g.maps.model.Marker;
import org.norvevik.g.maps.model.MarkerOptions;
import org.norvevik.g.utils.GlobalEnvSetting;

public class RestaurantBranchesActivity extends BaseActivity
        implements OnMapAndViewReadyListener.OnGlobalLayoutAndMapReadyListener {

    /**
     * Intent extra keys the caller must use; the branch list is read as a parcelable ArrayList of
     * RestaurantModel.
     */
    public static String EXTRA_KEY_RESTAURANT_IMAGE_URL = "RESTAURANT_IMAGE";
    public static String EXTRA_KEY_RESTAURANT_DATA = "RESTAURANT_BRANCHES";
    public static String EXTRA_KEY_PHONE_NUMBER = "PhoneNum";
    @BindView(R.id.rv_branches)
    RecyclerView rvBranches;
    @BindView(R.id.restaurant_total_textview)
    TextView restaurantTotal;
    /**
     * Stays null when the intent has no branch extra, and addBranchMarkers then adds nothing.
     */
    private ArrayList<RestaurantModel> branches;
    private ExtensionMap mMap;
    /**
     * A single inflated view reused for every marker's info window; getInfoWindow rewrites its
     * address text before each display.
     */
    private View infoWindow;
    private OnInfoWindowElemTouchListener callBtnListener;
    private OnInfoWindowElemTouchListener directionBtnListener;
    private TextView tvAddress;
    private com.huawei.hms.maps.SupportMapFragment hmsMapFragment;
    private SupportMapFragment gmsMapFragment;
    private String phoneNum;
    private String imgUrl;
    /**
     * The marker whose icon was last switched to the selected drawable, so the next click or map
     * tap can switch it back.
     */
    private Marker currentClickedMarker;
    /**
     * Default only; initUI overwrites it with the intent's "extra_order_type" value.
     */
    private String orderType = "DELIVERY";

    /**
     * Must run before the info window adapter is set in onMapReady, because getInfoWindow reads
     * tvAddress, infoWindow and both listeners created here.
     */
    public void infoWindowInit() {
        infoWindow = getLayoutInflater().inflate(
                R.layout.map_custom_branches_marker_info, null);

        tvAddress = infoWindow.findViewById(R.id.address_text_view);
        Button btnCall = infoWindow.findViewById(R.id.btnCall);
        Button btnDirection = infoWindow.findViewById(R.id.btnDirection);

        // A null, empty or whitespace-only number hides the call button, for example "  " trims to
        // length 0.
        if (phoneNum == null || phoneNum.trim().length() < 1) {
            btnCall.setVisibility(View.GONE);
        }

        callBtnListener = new OnInfoWindowElemTouchListener(btnCall,
                this.getResources().getDrawable(R.drawable.button_rounded_purple_light),
                this.getResources().getDrawable(R.drawable.button_rounded_purple_clicked)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                // The marker tag is a restaurant id set in addMarker, so this resolves the branch
                // behind the clicked window; the number dialled is the activity-wide phoneNum, not
                // one taken from the branch.
                RestaurantModel restaurant = getBranch((String) marker.getTag());
                if (null != restaurant) {
                    Utils.callNumber(phoneNum, RestaurantBranchesActivity.this);
                }
            }
        };
        directionBtnListener = new OnInfoWindowElemTouchListener(btnDirection,
                this.getResources().getDrawable(R.drawable.button_rounded_purple_light),
                this.getResources().getDrawable(R.drawable.button_rounded_purple_clicked)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                RestaurantModel restaurantModel = getBranch((String) marker.getTag());
                // A latitude or longitude of exactly 0 counts as no location, so a branch at
                // (25.2, 0) gets no directions.
                if (restaurantModel != null && restaurantModel.getLatitude() != 0 && restaurantModel.getLongitude() != 0) {
                    Util.onGoogleMapsOpen(restaurantModel.getLatitude(), restaurantModel.getLongitude(), restaurantModel.getLocation(),
                            getApplicationContext());
                }
            }
        };
        btnCall.setOnTouchListener(callBtnListener);
        btnDirection.setOnTouchListener(directionBtnListener);

    }

    /**
     * Linear scan comparing each branch id with the marker tag; returns the first match, or null
     * when none matches.
     */
    private RestaurantModel getBranch(String tag) {
        for (RestaurantModel branch:branches) {
            if (branch.getRestaurantId().equals(tag)) {
                return branch;
            }
        }
        return null;
    }


    /**
     * Reads branches, imgUrl and orderType, so initUI calls it only after setting all three from
     * the intent.
     */
    public void initBranchListAdapter() {
        rvBranches.setHasFixedSize(true);
        rvBranches.setLayoutManager(new LinearLayoutManager(this));
        RestaurantBranchListAdapter restaurantBranchListAdapter = new RestaurantBranchListAdapter(branches, imgUrl, orderType, this);
        restaurantBranchListAdapter.setClickListener(this::onBranchClick);
        rvBranches.setAdapter(restaurantBranchListAdapter);
    }

    /**
     * Hands the chosen branch and the current order type back as the activity result and closes
     * the screen.
     */
    private void onBranchClick(RestaurantModel restaurantModel) {
        Intent intent = new Intent();
        intent.putExtra("SELECTED_RESTAURANT", restaurantModel);
        intent.putExtra("extra_order_type", orderType);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void initUI() {
        initToolBar();
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow));
        }
        orderType = getIntent().getStringExtra("extra_order_type");
        imgUrl = getIntent().getStringExtra(EXTRA_KEY_RESTAURANT_IMAGE_URL);
        if (getIntent().hasExtra(EXTRA_KEY_RESTAURANT_DATA)) {
            branches = getIntent().getParcelableArrayListExtra(EXTRA_KEY_RESTAURANT_DATA);
            // The total shown is the list size, for example 3 branches fill showing_all_results
            // with 3, counting branches that get no marker too.
            restaurantTotal.setText(getApplicationContext().getString(R.string.showing_all_results, branches.size()));
            phoneNum = getIntent().getStringExtra(EXTRA_KEY_PHONE_NUMBER);
            initBranchListAdapter();
        }

        // Exactly one map fragment is created, and the same isHms check in onStart and the
        // lifecycle overrides picks that same fragment.
        if (GlobalEnvSetting.isHms()) {
            createHMSMapFragment();
        } else {
            createGMSMapFragment();
        }
    }

    private void createHMSMapFragment() {
        // The null check stops a second fragment being added if this runs again; HMS maps are
        // initialized before the fragment is created.
        if (hmsMapFragment == null) {
            MapsInitializer.initialize(this);
            hmsMapFragment = com.huawei.hms.maps.SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, hmsMapFragment).commit();
        }
    }

    private void createGMSMapFragment() {
        if (gmsMapFragment == null) {
            gmsMapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, gmsMapFragment).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_branches);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (GlobalEnvSetting.isHms()) {
            if (hmsMapFragment != null) {
                hmsMapFragment.onDestroy();
            }
        } else {
            if (gmsMapFragment != null) {
                gmsMapFragment.onDestroy();
            }
        }

    }

    /**
     * Order matters here: the info window views must exist before markers can be clicked, and the
     * adapter below depends on them.
     */
    @Override
    public void onMapReady(ExtensionMap googleMap) {
        this.mMap = googleMap;
        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(this, MapUtils.INSTANCE.getMapsTheme());
        mMap.setMapStyle(style);
        infoWindowInit();

        if (googleMap.getUiSettings() != null) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }
        addBranchMarkers();
        // After the markers are added, the my-location button is turned back on only on HMS; on
        // GMS it stays off.
        googleMap.getUiSettings().setMyLocationButtonEnabled(GlobalEnvSetting.isHms());
        final MapWrapperLayout mapWrapperLayout = findViewById(R.id.map_relative_layout);
        // Hands the map to the wrapper layout, which receives the shown info window and marker
        // through setMarkerWithInfoWindow below.
        mapWrapperLayout.init(mMap, 0);
        mMap.setInfoWindowAdapter(new ExtensionMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Both listeners are pointed at the marker being shown, so a button tap resolves
                // that marker's branch in onClickConfirmed.
                callBtnListener.setMarker(marker);
                directionBtnListener.setMarker(marker);
                RestaurantModel restaurant = getBranch((String) marker.getTag());
                if (restaurant != null) {
                    tvAddress.setText(String.format("%s, %s", restaurant.getRestaurantName(), restaurant.getLocation()));
                }
                mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen without setting a result; the item still goes
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment already exists here because initUI ran in onCreate; this listener calls
        // back onMapReady once the map and its view are ready.
        new OnMapAndViewReadyListener(GlobalEnvSetting.isHms() ? hmsMapFragment : gmsMapFragment, this);
    }


    private void addBranchMarkers() {
        if (branches == null || branches.size() < 1) return;

        for (RestaurantModel branch : branches) {
            // Same zero-means-missing rule as the directions button: a branch with either
            // coordinate equal to 0 gets no marker.
            if (branch.getLatitude() != 0 && branch.getLongitude() != 0)
                addMarker(new LatLng(branch.getLatitude(), branch.getLongitude()), branch.getRestaurantId());
        }

    }

    private void addMarker(LatLng latLng, String branchId) {

        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .draggable(false).icon(BitmapDescriptorFactory.fromBitmap(Util.getBitmapFromVectorDrawable(this, R.drawable.ic_dine)));

        mMap.addMarker(markerOptions).setTag(branchId);

        // Every call moves the camera to zoom 14 on its own marker, so the camera ends on the last
        // branch with coordinates.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));

        // Both click listeners are set again on every addMarker call with identical behaviour.
        mMap.setOnMarkerClickListener(new ExtensionMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                resetSelectedMarker();
                currentClickedMarker = marker;
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.getBitmapFromVectorDrawable(RestaurantBranchesActivity.this, R.drawable.ic_dine_selected)));
                // Returning false leaves the click unconsumed here, so it is not marked as
                // handled.
                return false;
            }
        });
        mMap.setOnMapClickListener(new ExtensionMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                resetSelectedMarker();
            }
        });
    }

    /**
     * Restores the normal icon but keeps the reference, so a repeated reset just sets the same
     * icon again.
     */
    public void resetSelectedMarker() {
        if (currentClickedMarker != null) {
            currentClickedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(Util.getBitmapFromVectorDrawable(this, R.drawable.ic_dine)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalEnvSetting.isHms()) {
            if (hmsMapFragment != null) {
                hmsMapFragment.onResume();
            }
        } else {
            if (gmsMapFragment != null) {
                gmsMapFragment.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (GlobalEnvSetting.isHms()) {
            if (hmsMapFragment != null) {
                hmsMapFragment.onStop();
            }
        } else {
            if (gmsMapFragment != null) {
                gmsMapFragment.onStop();
            }
        }

    }
}
