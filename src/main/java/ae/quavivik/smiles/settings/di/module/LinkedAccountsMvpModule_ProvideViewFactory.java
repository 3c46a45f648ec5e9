/*
 * Provides the LinkedAccountsContract$View binding from a LinkedAccountsMvpModule and rejects a
 * null view. get() is for callers that hold a factory instance. The static provideView lets a
 * component read the module directly. Both share one null check.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.LinkedAccountsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Activity-scoped, so a component reuses the first view this binding returns.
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
public final class LinkedAccountsMvpModule_ProvideViewFactory implements Factory<LinkedAccountsContract$View> {
  private final LinkedAccountsMvpModule instance;

  public LinkedAccountsMvpModule_ProvideViewFactory(LinkedAccountsMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public LinkedAccountsContract$View get() {
    // Delegates so the instance call and the static call stay identical.
    return provideView(instance);
  }

  public static LinkedAccountsContract$View provideView(LinkedAccountsMvpModule instance) {
    // Throws NullPointerException if the module's view is null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
