package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.base.BaseActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects TransactionsActivity once its context becomes available.
 */
abstract class Hilt_TransactionsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /** The generated component manager, created lazily. */
  private volatile ActivityComponentManager componentManager;

  /** The lock for the Generated Component Manager, used for double check locking. */
  private final Object componentManagerLock = new Object();

  /** The parent SavedStateHandleHolder. */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Whether inject() has already run. */
  private boolean prepareToInject = false;

  Hilt_TransactionsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Register a listener to trigger the Hilt injections when the activity context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs during super.onCreate, so injected fields are set before the subclass's onCreate
        // body runs.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        Hilt_TransactionsActivity.this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hands the default view model creation extras to the SavedStateHandleHolder while it is not
   * yet valid.
   */
  private void initSavedStateHandleHolder() {
    // Only a Hilt-generated application can supply the component manager. Otherwise the holder
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // The extras are set only while the holder is invalid, so an already valid holder keeps
        // its state.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Retrieve the generated component manager. */
  public final ActivityComponentManager componentManager() {
    // The volatile field plus the second null check inside the lock guarantee that only one
    // manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the generated component manager. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // Save whether or not inject has been called so we don't get called twice.
    if (prepareToInject) {
      return;
    }
    // Set before injecting, so a second context-available callback cannot inject twice.
    prepareToInject = true;
    TransactionsActivity_GeneratedInjector injector = (TransactionsActivity_GeneratedInjector) generatedComponent();
    injector.injectTransactionsActivity(UnsafeCasts.<TransactionsActivity>unsafeCast(this));
  }
}
