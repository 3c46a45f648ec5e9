/*
 * Carries the activity and address id set in the constructor into a task failure callback. It also
 * exposes itself as the Huawei or Google listener type through the shared interface's static
 * helpers.
 */
package ae.quavivik.smiles.addressbook.ui;

import org.norvevik.g.tasks.OnFailureListener;

public final class DeleteAddressFailureListener implements OnFailureListener {
    public final ManageAddressesActivity activity;
    public final String addressId;

    @Override
    public final void onFailure(Exception exc) {
        // Passes both stored fields and the exception on unchanged, so this class adds no handling
        // of its own.
        ManageAddressesActivity$handleDeleteAddress$1$1.onLocationDenied(this.activity, this.addressId, exc);
    }

    public DeleteAddressFailureListener(ManageAddressesActivity manageAddressesActivity, String str) {
        this.activity = manageAddressesActivity;
        this.addressId = str;
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.b(this);
    }

    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.a(this);
    }
}
