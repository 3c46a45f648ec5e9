package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger uses this class to set paymentPresenter directly, so that field must stay non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class FoodPaymentActivity_MembersInjector implements MembersInjector<FoodPaymentActivity> {
  private final Provider<FoodPaymentPresenter> paymentPresenterProvider;

  public FoodPaymentActivity_MembersInjector(Provider<FoodPaymentPresenter> paymentPresenterProvider) {
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  @Override
  public void injectMembers(FoodPaymentActivity instance) {
    // Each injection calls get() on the provider. Whether that returns a new presenter depends on
    // its binding.
    injectPaymentPresenter(instance, paymentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.payment.FoodPaymentActivity.paymentPresenter")
  public static void injectPaymentPresenter(FoodPaymentActivity instance, FoodPaymentPresenter paymentPresenter) {
    instance.paymentPresenter = paymentPresenter;
  }
}
