/*
 * Base activity that wires ApplyPromoCodeActivity into Hilt. The constructor registers a
 * context-available listener that injects the activity once, through the component from a lazily
 * built ActivityComponentManager. onCreate sets up a SavedStateHandleHolder after super.onCreate,
 * and onDestroy clears it. The default ViewModel factory is routed through Hilt's activity
 * factory.
 */
package ae.quavivik.smiles.payment.ui.promocodes;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplyPromoCodeActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {
  /** Guards the lazy creation of the ActivityComponentManager. */
  private final Object componentManagerLock = new Object();

  /** The ActivityComponentManager that holds the Hilt generated ActivityComponent. */
  private volatile ActivityComponentManager componentManager;

  /** Tracks whether injection has been performed for this Activity yet. */
  private boolean injected = false;

  /**
   * Assigned only in onCreate, and only when the Application is a GeneratedComponentManager;
   * otherwise it stays null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_ApplyPromoCodeActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  /** Injects the Activity once a context becomes available. */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }

    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder that is already valid keeps its
      // existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to Hilt's activity factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the Activity if necessary.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so any later inject call does nothing.
      injected = true;
      ((ApplyPromoCodeActivity_GeneratedInjector) generatedComponent()).injectApplyPromoCodeActivity(UnsafeCasts.<ApplyPromoCodeActivity>unsafeCast(this));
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
    // Null when onCreate skipped setup because the Application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
