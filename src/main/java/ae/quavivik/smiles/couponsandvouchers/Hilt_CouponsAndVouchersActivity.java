/*
 * Supplies dependency injection for CouponsAndVouchersActivity through Hilt. A context-available
 * listener registered in the constructor calls inject, which asks the component of the lazily
 * created ActivityComponentManager to fill the activity's fields once. onCreate then prepares the
 * SavedStateHandleHolder and onDestroy clears it. The default ViewModel factory is wrapped so
 * ViewModels can be created through Hilt.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.base.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CouponsAndVouchersActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager. It is volatile so a manager published by one
     * thread is seen fully built by threads reading it outside the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so a second context-available callback does not inject the fields twice.
     */
    private boolean injected = false;

    Hilt_CouponsAndVouchersActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // ComponentActivity dispatches this listener at the start of its onCreate, so fields are
        // injected before any onCreate code that follows super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Skipped when the application is not a Hilt component manager, leaving
        // savedStateHandleHolder null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
            // Creation extras are supplied only when the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, passing the inherited factory along as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((CouponsAndVouchersActivity_GeneratedInjector) generatedComponent()).injectCouponsAndVouchersActivity(UnsafeCasts.<CouponsAndVouchersActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
