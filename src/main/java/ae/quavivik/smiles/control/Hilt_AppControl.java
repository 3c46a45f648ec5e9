package ae.quavivik.smiles.control;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * Without the Gradle plugin's bytecode transform, AppControl extends it explicitly.
 */
public abstract class Hilt_AppControl extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The singleton component is built on first use, with this application as its context.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppControl_HiltComponents$SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppControl.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // AppControl extends Hilt_AppControl
      ((AppControl_GeneratedInjector) generatedComponent()).injectAppControl(UnsafeCasts.<AppControl>unsafeCast(this));
    }
  }
}
