/*
 * Yields the ManageAccountsContract$View binding from a module and throws on a null view.
 * DaggerManageAccountsComponent calls the static provideView through its SwitchingProvider, while
 * get() serves factory-based callers. Both routes share the same check.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ManageAccountsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding activity-scoped, which matches the DoubleCheck caching in the component.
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
public final class ManageAccountsMvpModule_ProvideViewFactory implements Factory<ManageAccountsContract$View> {
  private final ManageAccountsMvpModule instance;

  public ManageAccountsMvpModule_ProvideViewFactory(ManageAccountsMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public ManageAccountsContract$View get() {
    // Uses the static path so both entry points reject null the same way.
    return provideView(instance);
  }

  public static ManageAccountsContract$View provideView(ManageAccountsMvpModule instance) {
    // Throws NullPointerException when the module was given a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
