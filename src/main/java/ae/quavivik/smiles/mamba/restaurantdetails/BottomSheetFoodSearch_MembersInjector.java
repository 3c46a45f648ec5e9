/*
 * Writes a RestaurantDetailsPresenter into a BottomSheetFoodSearch from a Provider. injectMembers
 * asks the provider for a value on each call and assigns it directly to the fragment's field, so
 * that field must not be private.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BottomSheetFoodSearch_MembersInjector implements MembersInjector<BottomSheetFoodSearch> {
  private final Provider<RestaurantDetailsPresenter> restaurantDetailsPresenterProvider;

  public BottomSheetFoodSearch_MembersInjector(
      Provider<RestaurantDetailsPresenter> restaurantDetailsPresenterProvider) {
    this.restaurantDetailsPresenterProvider = restaurantDetailsPresenterProvider;
  }

  /**
   * Called from the fragment's onCreateView through the component; it pulls one presenter from the
   * provider for each call.
   */
  @Override
  public void injectMembers(BottomSheetFoodSearch instance) {
    injectRestaurantDetailsPresenter(instance, restaurantDetailsPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so a presenter can be set without going through a provider.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch.restaurantDetailsPresenter")
  public static void injectRestaurantDetailsPresenter(BottomSheetFoodSearch instance,
      RestaurantDetailsPresenter restaurantDetailsPresenter) {
    instance.restaurantDetailsPresenter = restaurantDetailsPresenter;
  }
}
