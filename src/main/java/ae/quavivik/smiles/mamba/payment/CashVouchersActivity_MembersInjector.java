/*
 * Injects the presenter into CashVouchersActivity for Dagger. Each injectMembers call takes a
 * value from the provider and writes it into the activity's package-visible
 * restaurantOfferPresenter field. Whether that value is new or shared depends on how the provider
 * is bound. The static injectRestaurantOfferPresenter performs only the field write, so a caller
 * holding a presenter can use it without a provider.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CashVouchersActivity_MembersInjector
    implements MembersInjector<CashVouchersActivity> {
  private final Provider<RestaurantOfferPresenter> restaurantOfferPresenterProvider;

  public CashVouchersActivity_MembersInjector(Provider<RestaurantOfferPresenter> restaurantOfferPresenterProvider) {
    this.restaurantOfferPresenterProvider = restaurantOfferPresenterProvider;
  }

  public static MembersInjector<CashVouchersActivity> create(Provider<RestaurantOfferPresenter> restaurantOfferPresenterProvider) {
    return new CashVouchersActivity_MembersInjector(restaurantOfferPresenterProvider);
  }

  @Override
  public void injectMembers(CashVouchersActivity instance) {
    injectRestaurantOfferPresenter(instance, restaurantOfferPresenterProvider.get());
  }

  /**
   * The annotation names the exact field written. That field must stay non-private for this direct
   * assignment to compile.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.payment.CashVouchersActivity.restaurantOfferPresenter")
  public static void injectRestaurantOfferPresenter(CashVouchersActivity instance,
      RestaurantOfferPresenter restaurantOfferPresenter) {
    instance.restaurantOfferPresenter = restaurantOfferPresenter;
  }
}
