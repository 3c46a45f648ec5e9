/*
 * Wraps a Kotlin Function1 as a task success callback: onSuccess passes the stored callback and
 * the untyped result to UserLocationActivityV2.dispatchGbEnableResult. The getters expose this
 * object as the Huawei or Google OnSuccessListener through the shared interface's static helpers.
 */
package ae.quavivik.smiles.addressbook.ui;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class UserLocationSuccessListener implements OnSuccessListener {
    public final Function1 onSuccessCallback;

    @Override
    public final void onSuccess(Object obj) {
        UserLocationActivityV2.dispatchGbEnableResult(this.onSuccessCallback, obj);
    }

    public UserLocationSuccessListener(Function1 function1) {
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
