/*
 * Base for the change-number screens. It injects the presenter through Dagger when created and
 * disposes of it when destroyed. It also turns the new number and optional OTP held in its
 * protected fields into a ChangeMobileNumberRequest. Subclasses set newMobileNumberS and otpS,
 * then call onConsumeChangeMobileNumber. The request is sent only once READ_PHONE_STATE is
 * granted; otherwise the permission is requested with this activity as the listener, and
 * afterPermissionsChecked re-enters the same method. The swipe-refresh callbacks of the view
 * contract stay abstract, so each subclass supplies them.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.changemobilenumber.ChangeMobileNumberRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.PermissionsCheckedListener;
import ae.quavivik.smiles.login.SMSActivity;
import ae.quavivik.smiles.settings.di.component.DaggerChangeMobileComponent;
import ae.quavivik.smiles.settings.di.module.ChangeMobileMvpModule;
import ae.quavivik.smiles.settings.mvp.ChangeMobileContract;
import ae.quavivik.smiles.settings.mvp.ChangeMobilePresenter;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.MultiplePermissionsReport;

import javax.inject.Inject;

@SuppressLint("Registered")
public abstract class ChangeMobileActivity extends SMSActivity implements PermissionsCheckedListener, ChangeMobileContract.View {

    /**
     * Assigned by injectChangeMobileActivity in onCreate and null before that, so nothing may call
     * the presenter earlier.
     */
    @Inject
    ChangeMobilePresenter changeMobilePresenter;
    /**
     * Sent only when non-null and non-empty; null or empty means the request goes out with no OTP.
     */
    protected String otpS;
    protected String newMobileNumberS;

    @Override
    public abstract void disableSwipeRefresh();

    @Override
    public abstract void loadSwipeRefresh();

    @Override
    public abstract void cancelSwipeRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Runs after super.onCreate, so a subclass that calls super first can use the presenter
        // right away; the module receives this activity as the contract view.
        DaggerChangeMobileComponent.builder().changeMobileMvpModule(new ChangeMobileMvpModule(this))
                .appComponent(appComponent).build().injectChangeMobileActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers an activity destroyed before injection finished.
        if (changeMobilePresenter != null) {
            changeMobilePresenter.dispose();
        }
    }

    @Override
    public void afterPermissionsChecked(MultiplePermissionsReport report) {
        // The granted path re-runs the whole check-and-send sequence rather than sending directly.
        onConsumeChangeMobileNumber();
    }

    @Override
    public void afterPermissionsDenied(MultiplePermissionsReport report) {
        showPermissionDeniedDialog(report);
    }

    @Override
    public void logOut() {
    }

    protected void onConsumeChangeMobileNumber() {

        int deviceIdPermision = ContextCompat.checkSelfPermission(this, permission.READ_PHONE_STATE);
        if (deviceIdPermision == PackageManager.PERMISSION_GRANTED) {

            ChangeMobileNumberRequest changeMobileNumberRequest = new ChangeMobileNumberRequest();
            changeMobileNumberRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
            // The old number is the stored MSISDN, and the new one is used exactly as the subclass
            // left it, e.g. 971501234567.
            changeMobileNumberRequest.setOldMobileNumber(SharedPreferencesManager.getInstance().getMsisdn());
            changeMobileNumberRequest.setNewMobileNumber(newMobileNumberS);

            if (otpS != null && !otpS.isEmpty())
                changeMobileNumberRequest.setOtp(otpS);

            changeMobilePresenter.changeMobileNumber(changeMobileNumberRequest);

        } else {
            requestPermissions(this, permission.READ_PHONE_STATE);
        }
    }
}
