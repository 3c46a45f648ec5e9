/*
 * Sets the presenter on a RestaurantDetailsActivity from a Dagger Provider. The provider is held
 * from construction, and each injectMembers call fetches a presenter from it and writes it
 * straight into the activity's restaurantDetailsPresenter field. The static injector method lets a
 * caller set an already obtained presenter without a provider.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RestaurantDetailsActivity_MembersInjector
        implements MembersInjector<RestaurantDetailsActivity> {
  /**
   * Queried on every injectMembers call, so whether activities share one presenter depends on the
   * provider's own scoping.
   */
  private final Provider<RestaurantDetailsPresenter> restaurantDetailsPresenterProvider;

  public RestaurantDetailsActivity_MembersInjector(Provider<RestaurantDetailsPresenter> restaurantDetailsPresenterProvider) {
    this.restaurantDetailsPresenterProvider = restaurantDetailsPresenterProvider;
  }

  public static MembersInjector<RestaurantDetailsActivity> create(Provider<RestaurantDetailsPresenter> restaurantDetailsPresenterProvider) {
    return new RestaurantDetailsActivity_MembersInjector(restaurantDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(RestaurantDetailsActivity instance) {
    // Fetches the presenter from the provider at injection time, not at construction.
    injectRestaurantDetailsPresenter(instance, restaurantDetailsPresenterProvider.get());
  }

    /**
     * Names the target field in full; the assignment below needs that field to be accessible from
     * this package.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity.restaurantDetailsPresenter")
    public static void injectRestaurantDetailsPresenter(
            RestaurantDetailsActivity instance, RestaurantDetailsPresenter restaurantDetailsPresenter) {
        instance.restaurantDetailsPresenter = restaurantDetailsPresenter;
    }
}
