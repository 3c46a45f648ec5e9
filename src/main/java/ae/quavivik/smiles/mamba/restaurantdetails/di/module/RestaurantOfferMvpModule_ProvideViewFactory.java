/*
 * Hands the view held by a RestaurantOfferMvpModule to Dagger, whichever of the offer screens the
 * module was built with.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as ActivityScope, but get itself asks the module again each time.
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
public final class RestaurantOfferMvpModule_ProvideViewFactory implements Factory<RestaurantOfferContract$View> {
  private final RestaurantOfferMvpModule module;

  public RestaurantOfferMvpModule_ProvideViewFactory(RestaurantOfferMvpModule module) {
    this.module = module;
  }

  @Override
  public RestaurantOfferContract$View get() {
    // Takes the same path as the static provideView, so the null check applies to both.
    return provideView(module);
  }

  public static RestaurantOfferMvpModule_ProvideViewFactory create(RestaurantOfferMvpModule module) {
    return new RestaurantOfferMvpModule_ProvideViewFactory(module);
  }

  public static RestaurantOfferContract$View provideView(RestaurantOfferMvpModule instance) {
    // A null view makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
