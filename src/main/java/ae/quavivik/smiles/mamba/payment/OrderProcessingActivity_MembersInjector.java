/*
 * Fills the activity's presenter field: injectMembers takes a fresh presenter from the provider on
 * each call and passes it to injectPresenter, which assigns it straight to the field, so that
 * field must not be private.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderProcessingActivity_MembersInjector implements MembersInjector<OrderProcessingActivity> {
  private final Provider<OrderProcessingPresenter> presenterProvider;

  public OrderProcessingActivity_MembersInjector(Provider<OrderProcessingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderProcessingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation names the exact field being set; the static method can also be called on its
  // own with a presenter.
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.payment.OrderProcessingActivity.presenter")
  public static void injectPresenter(OrderProcessingActivity instance, OrderProcessingPresenter presenter) {
    instance.presenter = presenter;
  }
}
