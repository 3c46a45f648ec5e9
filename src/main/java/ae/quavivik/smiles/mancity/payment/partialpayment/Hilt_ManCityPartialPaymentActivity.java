/*
 * Adds Hilt injection to ManCityPartialPaymentActivity while it keeps the behaviour of
 * PartialPaymentActivity. The constructor registers a listener so inject() runs as soon as the
 * activity's Context is available. inject() reads the activity component through a cast to
 * GeneratedComponentManagerHolder and passes this object, cast to ManCityPartialPaymentActivity,
 * to that component's injector method.
 */
package ae.quavivik.smiles.mancity.payment.partialpayment;

import ae.quavivik.smiles.payment.ui.partialpayment.PartialPaymentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManCityPartialPaymentActivity extends PartialPaymentActivity {
    private boolean injected = false;

    Hilt_ManCityPartialPaymentActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ManCityPartialPaymentActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Set before injecting so any later call, from the listener or elsewhere, does nothing and
        // fields are injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((ManCityPartialPaymentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)
                    UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectManCityPartialPaymentActivity((ManCityPartialPaymentActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
