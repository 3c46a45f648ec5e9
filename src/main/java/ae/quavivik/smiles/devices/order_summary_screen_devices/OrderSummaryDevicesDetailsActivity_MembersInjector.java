/*
 * Dagger injector for the activity's mPresenter field. injectMembers asks the provider for a
 * presenter on each call and hands it to the static injectMPresenter, which writes it straight
 * into the field.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OrderSummaryDevicesDetailsActivity_MembersInjector implements MembersInjector<OrderSummaryDevicesDetailsActivity> {
  private final Provider<OrderSummaryDevicesPresenter> mPresenterProvider;

  public OrderSummaryDevicesDetailsActivity_MembersInjector(Provider<OrderSummaryDevicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderSummaryDevicesDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

    /**
     * The annotation names the exact field written; the field must stay visible to this package
     * for the direct assignment to compile.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity.mPresenter")
    public static void injectMPresenter(OrderSummaryDevicesDetailsActivity orderSummaryDevicesDetailsActivity, OrderSummaryDevicesPresenter orderSummaryDevicesPresenter) {
        orderSummaryDevicesDetailsActivity.mPresenter = orderSummaryDevicesPresenter;
    }
}
