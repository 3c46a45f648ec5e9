/*
 * Hands the info screen's view held by a RestaurantDetailsInfoMvpModule to Dagger, through both
 * get and the static provideView.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsInfoContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Names the binding's ActivityScope, but no caching is done here, since get calls the module on
 * every request.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestaurantDetailsInfoMvpModule_ProvideViewFactory implements Factory<RestaurantDetailsInfoContract.View> {
  private final RestaurantDetailsInfoMvpModule module;

  public RestaurantDetailsInfoMvpModule_ProvideViewFactory(RestaurantDetailsInfoMvpModule module) {
    this.module = module;
  }

  @Override
  public RestaurantDetailsInfoContract.View get() {
    return provideView(module);
  }

  // create and the constructor do the same thing: they bind a new factory to the given module.
  public static RestaurantDetailsInfoMvpModule_ProvideViewFactory create(RestaurantDetailsInfoMvpModule module) {
    return new RestaurantDetailsInfoMvpModule_ProvideViewFactory(module);
  }

  public static RestaurantDetailsInfoContract.View provideView(RestaurantDetailsInfoMvpModule instance) {
    // Rejects a null view with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
