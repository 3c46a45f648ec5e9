/*
 * Hands the restaurant details activity's view held by a RestaurantDetailsMvpModule to Dagger,
 * through get or the static provideView.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;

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
public final class RestaurantDetailsMvpModule_ProvideViewFactory implements Factory<RestaurantDetailsContract.View> {
  // The module fixed at construction decides which view every get returns.
  private final RestaurantDetailsMvpModule module;

  public RestaurantDetailsMvpModule_ProvideViewFactory(RestaurantDetailsMvpModule module) {
    this.module = module;
  }

  @Override
  public RestaurantDetailsContract.View get() {
    // Delegates to the static method, so both paths apply the same null check.
    return provideView(module);
  }

  public static RestaurantDetailsMvpModule_ProvideViewFactory create(RestaurantDetailsMvpModule module) {
    return new RestaurantDetailsMvpModule_ProvideViewFactory(module);
  }

  public static RestaurantDetailsContract.View provideView(RestaurantDetailsMvpModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so the activity is
    // never injected with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
