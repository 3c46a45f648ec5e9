/*
 * Sets the presenter field of the offers bottom sheet from a Dagger provider.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RestaurantOffersBottomSheetFragment_MembersInjector implements MembersInjector<RestaurantOffersBottomSheetFragment> {
  private final Provider<RestaurantOfferPresenter> cartPresenterProvider;

  public RestaurantOffersBottomSheetFragment_MembersInjector(
      Provider<RestaurantOfferPresenter> cartPresenterProvider) {
    this.cartPresenterProvider = cartPresenterProvider;
  }

  @Override
  public void injectMembers(RestaurantOffersBottomSheetFragment instance) {
    // Takes one presenter from the provider on each call and assigns it through
    // injectCartPresenter, which writes the package-visible field directly. Whether repeated calls
    // share an instance depends on how the provider is bound.
    injectCartPresenter(instance, cartPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersBottomSheetFragment.cartPresenter")
  public static void injectCartPresenter(RestaurantOffersBottomSheetFragment instance,
      RestaurantOfferPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }
}
