/*
 * Exposes the module's view as a provider with the same null check. get() delegates to the static
 * method, which reads the module's stored view and throws if it is null, so no presenter is built
 * around a null view through this path. create wraps a module for callers that need a provider
 * object. DaggerOrderSummaryDevicesComponent uses only the static method.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices.dagger;

import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderSummaryDevicesModule_ProvidesOrderSummaryDevicesViewFactory implements Factory<OrderSummaryDevicesContract$View> {
  private final OrderSummaryDevicesModule module;

  public OrderSummaryDevicesModule_ProvidesOrderSummaryDevicesViewFactory(
      OrderSummaryDevicesModule module) {
    this.module = module;
  }

  @Override
  public OrderSummaryDevicesContract$View get() {
    return providesOrderSummaryDevicesView(module);
  }

  public static OrderSummaryDevicesModule_ProvidesOrderSummaryDevicesViewFactory create(
      OrderSummaryDevicesModule module) {
    return new OrderSummaryDevicesModule_ProvidesOrderSummaryDevicesViewFactory(module);
  }

  public static OrderSummaryDevicesContract$View providesOrderSummaryDevicesView(
      OrderSummaryDevicesModule instance) {
    // The same stored view comes back on every call, so all presenters built from one module share
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesOrderSummaryDevicesView());
  }
}
