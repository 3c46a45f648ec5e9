/*
 * Fills the activity's restaurantInfoPresenter field from a Provider. create wraps the provider,
 * and each injectMembers call takes an instance from it and assigns it through the static helper.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestaurantDetailsInfoActivity_MembersInjector implements MembersInjector<RestaurantDetailsInfoActivity> {
  @Override
  public void injectMembers(RestaurantDetailsInfoActivity instance) {
    // Asks the provider on every call, so whether the presenter is shared depends on how the
    // provider is scoped.
    injectRestaurantInfoPresenter(instance, restaurantInfoPresenterProvider.get());
  }

  public static MembersInjector<RestaurantDetailsInfoActivity> create(
      Provider<RestaurantInfoPresenter> restaurantInfoPresenterProvider) {
    return new RestaurantDetailsInfoActivity_MembersInjector(restaurantInfoPresenterProvider);
  }

  // Writes the package-private field directly, which is why the field cannot be private.
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsInfoActivity.restaurantInfoPresenter")
  public static void injectRestaurantInfoPresenter(RestaurantDetailsInfoActivity instance,
      RestaurantInfoPresenter restaurantInfoPresenter) {
    instance.restaurantInfoPresenter = restaurantInfoPresenter;
  }

  private final Provider<RestaurantInfoPresenter> restaurantInfoPresenterProvider;

  private RestaurantDetailsInfoActivity_MembersInjector(
      Provider<RestaurantInfoPresenter> restaurantInfoPresenterProvider) {
    this.restaurantInfoPresenterProvider = restaurantInfoPresenterProvider;
  }
}
