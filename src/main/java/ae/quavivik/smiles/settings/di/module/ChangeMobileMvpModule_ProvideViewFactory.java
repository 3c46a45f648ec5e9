/*
 * Turns a ChangeMobileMvpModule into the ChangeMobileContract$View binding and rejects a null
 * view. get() supports factory-based callers, while the static provideView serves components that
 * call the module directly. Both go through the same null check.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ChangeMobileContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Declares the binding activity-scoped, so each component caches its view once.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChangeMobileMvpModule_ProvideViewFactory implements Factory<ChangeMobileContract$View> {
  private final ChangeMobileMvpModule instance;

  public ChangeMobileMvpModule_ProvideViewFactory(ChangeMobileMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public ChangeMobileContract$View get() {
    // Shares the static path so both callers get the identical null check.
    return provideView(instance);
  }

  public static ChangeMobileContract$View provideView(ChangeMobileMvpModule instance) {
    // Throws NullPointerException if the stored view is null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
