/*
 * Fills the activity's injected presenter field. The constructor stores a provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static
 * injectPresenter.
 */
package ae.quavivik.smiles.mamba.orderhistory;

import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityPresenter;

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
public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryActivityPresenter> presenterProvider;

  public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity.presenter")
  public static void injectPresenter(OrderHistoryActivity instance,
      OrderHistoryActivityPresenter presenter) {
    // A direct field write; it works because the presenter field has package access and this class
    // is in the same package.
    instance.presenter = presenter;
  }
}
