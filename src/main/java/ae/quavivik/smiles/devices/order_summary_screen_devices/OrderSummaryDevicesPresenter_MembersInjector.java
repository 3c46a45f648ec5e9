/*
 * Completes a constructed presenter. injectMembers takes a business object from its provider and
 * passes it to the setter, then calls setupListeners, and that order means the presenter is fully
 * wired before the view receives it. The static inject helpers perform the same two steps one at a
 * time, so a component can call them directly with objects it already built and no provider.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderSummaryDevicesPresenter_MembersInjector implements MembersInjector<OrderSummaryDevicesPresenter> {
  // Queried once per injectMembers call, so each injected presenter gets whatever the provider
  // returns at that moment.
  private final Provider<OrderSummaryDevicesBusiness> mOrderSummaryDevicesBusinessProvider;

  private OrderSummaryDevicesPresenter_MembersInjector(
      Provider<OrderSummaryDevicesBusiness> mOrderSummaryDevicesBusinessProvider) {
    this.mOrderSummaryDevicesBusinessProvider = mOrderSummaryDevicesBusinessProvider;
  }

  @Override
  public void injectMembers(OrderSummaryDevicesPresenter instance) {
    injectSetmOrderSummaryDevicesBusiness(instance, mOrderSummaryDevicesBusinessProvider.get());
    injectSetupListeners(instance);
  }

  public static MembersInjector<OrderSummaryDevicesPresenter> create(
      Provider<OrderSummaryDevicesBusiness> mOrderSummaryDevicesBusinessProvider) {
    return new OrderSummaryDevicesPresenter_MembersInjector(mOrderSummaryDevicesBusinessProvider);
  }

  public static void injectSetmOrderSummaryDevicesBusiness(OrderSummaryDevicesPresenter instance,
      OrderSummaryDevicesBusiness mOrderSummaryDevicesBusiness) {
    instance.setmOrderSummaryDevicesBusiness(mOrderSummaryDevicesBusiness);
  }

  public static void injectSetupListeners(OrderSummaryDevicesPresenter instance) {
    instance.setupListeners();
  }
}
