package ae.quavivik.smiles.home;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.common.api.ResolvableApiException;

import androidx.activity.result.IntentSenderRequest;

/**
 * Static targets of the location-settings task listeners that NewHomeFragment registers when it
 * asks for location (PermissionSuccessListener, NewHomeFragmentFailureListener).
 */
public final class NewHomeFragment$onPermissionAccessRequestForGoogleLocation$1$1 {

    private NewHomeFragment$onPermissionAccessRequestForGoogleLocation$1$1() {
    }

    /** Passes the settings response to the success callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onSuccess$lambda$50(Function1 onSuccess, Object result) {
        onSuccess.invoke(result);
    }

    /**
     * Settings are not satisfied: a resolvable failure shows the system dialog; otherwise location
     * counts as denied and guests fall back to their guest location.
     */
    public static void onLocationSettingsFailure(NewHomeFragment fragment, Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                IntentSenderRequest request =
                        new IntentSenderRequest.Builder(((ResolvableApiException) e).getResolution()).build();
                fragment.getCheckLocationSettings().launch(request);
                return;
            } catch (Exception launchFailure) {
                launchFailure.printStackTrace();
            }
        }
        fragment.getViewModel().isPermissionDenied(true);
        SharedPreferencesManager.getInstance().setLocationEnabled(false);
        if (fragment.getViewModel().isGuestUser()) {
            fragment.getViewModel().getUserLocation(fragment.getViewModel().getGuestUserLocation(), false, false, false);
        }
    }
}
