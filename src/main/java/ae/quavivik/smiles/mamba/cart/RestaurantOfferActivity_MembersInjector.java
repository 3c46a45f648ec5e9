/*
 * Fills the activity's presenter field from a Provider. injectMembers fetches one instance on each
 * call and hands it to the static helper, which writes the package-visible field directly.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class RestaurantOfferActivity_MembersInjector implements MembersInjector<RestaurantOfferActivity> {
  // Queried again on every injectMembers call; whether it returns a shared instance depends on how
  // its binding is scoped.
  private final Provider<RestaurantOfferPresenter> restaurantOfferPresenterProvider;

  public RestaurantOfferActivity_MembersInjector(
      Provider<RestaurantOfferPresenter> restaurantOfferPresenterProvider) {
    this.restaurantOfferPresenterProvider = restaurantOfferPresenterProvider;
  }

  @Override
  public void injectMembers(RestaurantOfferActivity instance) {
    injectRestaurantOfferPresenter(instance, restaurantOfferPresenterProvider.get());
  }

  // Static, so it can assign the field without an injector instance; the field must not be private
  // for this assignment to compile.
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.cart.RestaurantOfferActivity.restaurantOfferPresenter")
  public static void injectRestaurantOfferPresenter(RestaurantOfferActivity instance,
      RestaurantOfferPresenter restaurantOfferPresenter) {
    instance.restaurantOfferPresenter = restaurantOfferPresenter;
  }
}
