/*
 * Gives SubscriptionDataActivity Hilt support directly on AppCompatActivity. It lazily builds one
 * ActivityComponentManager per instance and injects the activity once its Context is available.
 * View model creation goes through Hilt's activity factory. After super.onCreate it takes a
 * SavedStateHandleHolder from the manager, and onDestroy clears it. inject() casts this object to
 * SubscriptionDataActivity, so any instance must be one.
 */
package ae.quavivik.smiles.mancity.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscriptionDataActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() makes a fully built manager
     * visible to other threads; null until first requested.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Stays null if the application is not a GeneratedComponentManager or onCreate has not run;
     * onDestroy checks for that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_SubscriptionDataActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SubscriptionDataActivity.this.inject();
            }
        });
    }

    /**
     * Returning early lets the activity start even when the application holds no Hilt components.
     * Otherwise it keeps the manager's holder and, if that holder is invalid, gives it this
     * activity's default view model creation extras.
     */
    private void initSavedStateHandleHolder() {
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager() calls at most once per instance, inside the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt's factory creates Hilt view models and hands any
        // other view model to the inherited one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SubscriptionDataActivity_GeneratedInjector) generatedComponent())
                    .injectSubscriptionDataActivity((SubscriptionDataActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the Context listener has already run inject().
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local; null here means initSavedStateHandleHolder returned early, so there
        // is nothing to clear.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
