/*
 * Hands the view held by a FoodSearchBottomSheetModule to Dagger, routing both get and the static
 * provideView through the module's provideView.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ActivityScope of the binding, but the factory itself keeps no cache, so each get
 * asks the module again.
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
public final class FoodSearchBottomSheetModule_ProvideViewFactory implements Factory<RestaurantDetailsContract.View> {
  private final FoodSearchBottomSheetModule module;

  public FoodSearchBottomSheetModule_ProvideViewFactory(FoodSearchBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public RestaurantDetailsContract.View get() {
    return provideView(module);
  }

  public static FoodSearchBottomSheetModule_ProvideViewFactory create(FoodSearchBottomSheetModule module) {
    return new FoodSearchBottomSheetModule_ProvideViewFactory(module);
  }

  public static RestaurantDetailsContract.View provideView(FoodSearchBottomSheetModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing view fails here instead of reaching the sheet.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
