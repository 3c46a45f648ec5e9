/*
 * Dagger members injector that fills OrderTrackingActivity's presenter field from a Provider each
 * time injectMembers is called.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderTrackingActivity_MembersInjector implements MembersInjector<OrderTrackingActivity> {
  private final Provider<OrderTrackingPresenter> presenterProvider;

  public OrderTrackingActivity_MembersInjector(Provider<OrderTrackingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderTrackingActivity instance) {
    // Each injection asks the provider again, so whether separate activities share one presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.ordertracking.OrderTrackingActivity.presenter")
  public static void injectPresenter(OrderTrackingActivity instance, OrderTrackingPresenter presenter) {
    // A direct field write, so the activity's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
