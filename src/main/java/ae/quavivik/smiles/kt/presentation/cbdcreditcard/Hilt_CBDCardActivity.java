/*
 * Hooks a BaseActivity subclass up to Hilt. The constructor registers a listener that injects
 * fields once a context is available. It resolves the injector from an activity component that is
 * created lazily and reused. onCreate then fetches the component's saved-state holder, which
 * onDestroy clears, and the default ViewModel factory is replaced by Hilt's wrapper around the
 * superclass one.
 */
package ae.quavivik.smiles.kt.presentation.cbdcreditcard;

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

public abstract class Hilt_CBDCardActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    /**
     * Created at most once through double-checked locking on componentManagerLock; volatile so the
     * first unsynchronized read sees the fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_CBDCardActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Non-Hilt applications skip the holder entirely, which leaves it null for onDestroy's
        // check.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Creation extras are supplied only while the holder reports itself invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models whose keys Hilt registered come from the graph; any other class goes to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    protected void inject() {
        // The injected flag turns every call after the first into a no-op.
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // CBDCardActivity_GeneratedInjector.
            CBDCardActivity_GeneratedInjector injector = ((CBDCardActivity_GeneratedInjector) generatedComponent());
            injector.injectCBDCardActivity(UnsafeCasts.<CBDCardActivity>unsafeCast(this));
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

    @Override
    public final ActivityComponentManager componentManager() {
        // Rechecking inside the lock keeps two racing threads from both calling
        // createComponentManager, the overridable creation hook.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
