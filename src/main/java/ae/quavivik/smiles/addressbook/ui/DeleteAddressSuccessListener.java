/*
 * Wraps a Kotlin Function1 as a task success callback: onSuccess hands the stored callback and the
 * untyped result to a static helper on ManageAddressesActivity$handleDeleteAddress$1$1. The
 * getters return this object as the Huawei or Google listener type through the shared interface's
 * static helpers.
 */
package ae.quavivik.smiles.addressbook.ui;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class DeleteAddressSuccessListener implements OnSuccessListener {
    public final Function1 onSuccessCallback;

    @Override
    public final void onSuccess(Object obj) {
        ManageAddressesActivity$handleDeleteAddress$1$1.invokeSuccessCallback(this.onSuccessCallback, obj);
    }

    public DeleteAddressSuccessListener(Function1 function1) {
        this.onSuccessCallback = function1;
    }

    @Override
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }
}
