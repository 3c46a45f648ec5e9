package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger uses this class to set foodPartialPaymentPresenter directly, so that field must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class FoodPartialPaymentActivity_MembersInjector implements MembersInjector<FoodPartialPaymentActivity> {
  private final Provider<FoodPartialPaymentPresenter> foodPartialPaymentPresenterProvider;

  public FoodPartialPaymentActivity_MembersInjector(Provider<FoodPartialPaymentPresenter> foodPartialPaymentPresenterProvider) {
    this.foodPartialPaymentPresenterProvider = foodPartialPaymentPresenterProvider;
  }

  @Override
  public void injectMembers(FoodPartialPaymentActivity instance) {
    // Each injection calls get() on the provider. Whether that returns a new presenter depends on
    // its binding.
    injectFoodPartialPaymentPresenter(instance, foodPartialPaymentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.payment.FoodPartialPaymentActivity.foodPartialPaymentPresenter")
  public static void injectFoodPartialPaymentPresenter(FoodPartialPaymentActivity instance, FoodPartialPaymentPresenter foodPartialPaymentPresenter) {
    instance.foodPartialPaymentPresenter = foodPartialPaymentPresenter;
  }
}
