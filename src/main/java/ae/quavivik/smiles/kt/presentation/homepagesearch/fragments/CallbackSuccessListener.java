/*
 * Adapts a Kotlin Function1 to the task success listener: onSuccess passes the callback and the
 * result to FoodSearchFragment.invokeSuccessCallback. The two getters turn this same instance into
 * the Huawei and Google task listener types through OnSuccessListener's b and a helpers.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.fragments;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class CallbackSuccessListener implements OnSuccessListener {

    public final Function1 callback;

    public CallbackSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        FoodSearchFragment.invokeSuccessCallback(callback, result);
    }

    @Override
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(CallbackSuccessListener.this);
    }
}
