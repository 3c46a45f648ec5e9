/*
 * Adapts the module's view binding to Dagger's Factory interface; the component calls the static
 * provideView directly, while get() serves callers that hold a factory instance.
 */
package ae.quavivik.smiles.mamba.landingpage.di.module;

import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that the binding belongs to the activity scope.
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
public final class FilteredRestaurantListMvpModule_ProvideViewFactory implements Factory<FilteredRestaurantListContract$View> {
  private final FilteredRestaurantListMvpModule module;

  public FilteredRestaurantListMvpModule_ProvideViewFactory(FilteredRestaurantListMvpModule module) {
    this.module = module;
  }

  @Override
  public FilteredRestaurantListContract$View get() {
    return provideView(module);
  }

  public static FilteredRestaurantListContract$View provideView(
      FilteredRestaurantListMvpModule instance) {
    // The module constructor accepts null, so a missing view only shows up here, as an exception
    // on the first lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
