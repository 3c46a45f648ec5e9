/*
 * Lazily builds a Hilt activity component manager and uses it to inject this activity's
 * dependencies once, as soon as a context becomes available. The constructor registers a listener
 * that calls inject(). inject(), generatedComponent() and initSavedStateHandleHolder() all reach
 * the component through componentManager(), which creates it under double-checked locking.
 * onCreate attaches a saved-state holder only when the application is a component manager, and
 * onDestroy clears it. The default ViewModel factory is wrapped so Hilt can supply ViewModels,
 * with the superclass factory as the fallback.
 */
package ae.quavivik.smiles.newhome;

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

public abstract class Hilt_NewHomeActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked first check in componentManager() never sees a half-built manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes inject() run at most once, even if the context-available callback fires again.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_NewHomeActivity() {
    super();
    // The listener is registered in the constructor because the activity dispatches context
    // availability inside its own onCreate, before subclass code that follows super.onCreate, so
    // injected fields are already set by then.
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
    // When the application is not a component manager, the holder stays null, and onDestroy checks
    // for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps its existing extras.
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
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder localHolder = savedStateHandleHolder;
    if (localHolder != null) {
      localHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Casts the component to the injector interface and passes this activity as a NewHomeActivity,
   * so the concrete subclass must be NewHomeActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewHomeActivity_GeneratedInjector) generatedComponent()).injectNewHomeActivity(UnsafeCasts.<NewHomeActivity>unsafeCast(this));
    }
  }
}
