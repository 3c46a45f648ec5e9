/*
 * Builds OrderSummaryDevicesPresenter from a provider of the view. get() asks the provider for a
 * view on each call and returns a new presenter through newInstance, so two calls give two
 * distinct presenters. newInstance only runs the constructor; it neither sets the business object
 * nor calls setupListeners, so callers must run member injection on the result before using it.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderSummaryDevicesPresenter_Factory implements Factory<OrderSummaryDevicesPresenter> {
  private final Provider<OrderSummaryDevicesContract$View> providesOrderSummaryDevicesViewProvider;

  private OrderSummaryDevicesPresenter_Factory(
      Provider<OrderSummaryDevicesContract$View> providesOrderSummaryDevicesViewProvider) {
    this.providesOrderSummaryDevicesViewProvider = providesOrderSummaryDevicesViewProvider;
  }

  @Override
  public OrderSummaryDevicesPresenter get() {
    // A new view lookup and a new presenter on every call; nothing is cached.
    return newInstance(providesOrderSummaryDevicesViewProvider.get());
  }

  public static OrderSummaryDevicesPresenter_Factory create(
      Provider<OrderSummaryDevicesContract$View> providesOrderSummaryDevicesViewProvider) {
    return new OrderSummaryDevicesPresenter_Factory(providesOrderSummaryDevicesViewProvider);
  }

  public static OrderSummaryDevicesPresenter newInstance(
      OrderSummaryDevicesContract$View providesOrderSummaryDevicesView) {
    return new OrderSummaryDevicesPresenter(providesOrderSummaryDevicesView);
  }
}
