package ae.quavivik.smiles.addressbook.ui;

import kotlin.jvm.functions.Function1;

/**
 * Static targets of the location-settings task listeners of the address deletion
 * (DeleteAddressSuccessListener, DeleteAddressFailureListener), as ManageAddressesActivity's
 * DeleteAddressLocationCollector handles them: the address is deleted either way; a failure marks
 * location as denied first.
 */
public final class ManageAddressesActivity$handleDeleteAddress$1$1 {

    private ManageAddressesActivity$handleDeleteAddress$1$1() {
    }

    /** Passes the settings response to the success callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invokeSuccessCallback(Function1 onSuccess, Object result) {
        onSuccess.invoke(result);
    }

    /** Location services are off or refused: the state records it, then the address is deleted. */
    public static void onLocationDenied(ManageAddressesActivity activity, String addressId, Exception exception) {
        activity.getViewModel().isPermissionDenied(true);
        activity.getViewModel().getSharedPreferences().setGPSEnabled(false);
        activity.getViewModel().getSharedPreferences().setLocationEnabled(false);
        activity.getViewModel().deleteAddress(addressId);
    }
}
