/*
 * Asks the user how to set their location and reports the outcome to the caller through the
 * activity result. Detect returns RESULT_OK once fine and coarse location are both granted, asking
 * for them first when needed. Back and the toolbar home arrow return RESULT_CANCELED. Search opens
 * CitiesBottomSheetFragment, whose route depends on the is_ixtatro_flow extra read in initUI. In
 * that flow the picked city comes back as the result; otherwise the sheet opens
 * UserLocationActivity and finishes this screen.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.mamba.getcities.City;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.MultiplePermissionsReport;

public class LocationAccessActivity extends BaseActivity implements PermissionsCheckedListener {

    /**
     * Read from the is_ixtatro_flow extra in initUI, defaults to false, and is passed on to the
     * cities sheet.
     */
    private boolean isOpenedFromIxtaTroFlow = false;

    private void initUI() {
        logEvent("find_location_screen", new Bundle());

        isOpenedFromIxtaTroFlow = getIntent().getBooleanExtra("is_ixtatro_flow", false);
        initToolBar();
        setNewBackArrow();
    }

    private void onBackButtonPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void setOkResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Registered in onCreate, so system Back and the home arrow both end in a cancelled result.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            LocationAccessActivity.this.onBackButtonPressed();
        }
    };

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        // Any outcome the permission helper reports as checked counts as success and closes the
        // screen with RESULT_OK.
        setOkResult();
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_access);

        ButterKnife.bind(this);

        initUI();

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @OnClick(R.id.detect_button)
    @SuppressLint("CheckResult")
    void onDetectButtonClick() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both permissions must already be granted to skip the request; if either is missing, both
        // are requested.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            setOkResult();
        } else {
            requestPermissions(this, permissions);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through the dispatcher so the home arrow follows the same cancelled-result
            // path as Back.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.search_button)
    void onSearchButtonClick() {
        // Outside the IxtaTro flow this screen reports a cancelled result, because the sheet then
        // finishes it and opens UserLocationActivity itself.
        if (!isOpenedFromIxtaTroFlow) {
            setResult(Activity.RESULT_CANCELED);
        }

        // Passing true lets the sheet finish this activity when it opens UserLocationActivity; in
        // the IxtaTro flow the listener below finishes it instead.
        CitiesBottomSheetFragment fragment = CitiesBottomSheetFragment.newInstance(true);
        fragment.setOpenedFromIxtaTro(isOpenedFromIxtaTroFlow);
        // Called only in the IxtaTro flow and only with a non-null city; the result carries the
        // city and the flow marker back to the caller.
        fragment.setCitiesBottomSheetListener(city -> {
            Intent intent = new Intent();
            intent.putExtra("is_ixtatro_flow", true);
            intent.putExtra("SELECTED_CITY", city);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });
        // Showing is skipped while the activity is finishing or destroyed.
        if (!fragment.isAdded() && !isDestroyed() && !isFinishing())
            fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

}
