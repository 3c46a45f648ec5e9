/*
 * Base activity that injects NewSmileSubscriptionActivity's members and supplies view-model
 * factories from its activity component. The constructor registers a context-available listener
 * that calls inject, which casts the component from componentManager to the injector interface and
 * injects only once. componentManager is created lazily and only once, under a lock. onCreate then
 * links a SavedStateHandleHolder when the application holds a component, and onDestroy clears it.
 */
package ae.quavivik.smiles.subscriptions.ui;

import ae.quavivik.smiles.base.BaseComponentActivity;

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

public abstract class Hilt_NewSmileSubscriptionActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the double-checked creation in componentManager publish a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so repeated calls inject only once.
   */
  private boolean injected = false;

  Hilt_NewSmileSubscriptionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context to become available instead of running in the constructor,
    // where the activity has no context yet.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the activity's default view-model creation extras; a valid one is
      // left as it is.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models registered with Hilt come from the component and
    // the others come from the inherited factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked test skips the lock once the manager exists; the locked test stops two threads
    // from both calling createComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The first cast relies on the component implementing the injector interface; the second
      // treats this base class as the concrete activity.
      NewSmileSubscriptionActivity_GeneratedInjector injector = (NewSmileSubscriptionActivity_GeneratedInjector) generatedComponent();
      NewSmileSubscriptionActivity newSmileSubscriptionActivity = UnsafeCasts.unsafeCast(this);
      injector.injectNewSmileSubscriptionActivity(newSmileSubscriptionActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is read once the activity has been created.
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
