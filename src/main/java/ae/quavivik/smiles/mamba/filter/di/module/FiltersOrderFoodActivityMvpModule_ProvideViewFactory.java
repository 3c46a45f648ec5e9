/*
 * Adapts the module's `provideView` to a Provider. Both the instance `get()` and the static
 * `provideView` call the module's method.
 */
package ae.quavivik.smiles.mamba.filter.di.module;

import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FiltersOrderFoodActivityMvpModule_ProvideViewFactory implements Factory<FiltersOrderFoodActivityContract$View> {
  // The module is read on every `get()`, and this factory adds no caching of its own.
  private final FiltersOrderFoodActivityMvpModule module;

  public FiltersOrderFoodActivityMvpModule_ProvideViewFactory(FiltersOrderFoodActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public FiltersOrderFoodActivityContract$View get() {
    return provideView(module);
  }

  public static FiltersOrderFoodActivityContract$View provideView(
      FiltersOrderFoodActivityMvpModule instance) {
    // Throws NullPointerException if the module returns a null view, for example when the module
    // was built with null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
