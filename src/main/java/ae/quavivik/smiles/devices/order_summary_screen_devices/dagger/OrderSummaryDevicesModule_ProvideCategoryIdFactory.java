/*
 * Exposes the module's category id as a provider. get() and the static provideCategoryId both call
 * the module's method and pass the result through checkNotNullFromProvides, so a module built with
 * a null id throws when the id is first requested instead of handing out null. The same module
 * value is returned each time, because the module only returns its stored field.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices.dagger;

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
public final class OrderSummaryDevicesModule_ProvideCategoryIdFactory implements Factory<String> {
  private final OrderSummaryDevicesModule module;

  public OrderSummaryDevicesModule_ProvideCategoryIdFactory(OrderSummaryDevicesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  public static OrderSummaryDevicesModule_ProvideCategoryIdFactory create(
      OrderSummaryDevicesModule module) {
    return new OrderSummaryDevicesModule_ProvideCategoryIdFactory(module);
  }

  public static String provideCategoryId(OrderSummaryDevicesModule instance) {
    // Throws if the module holds a null category id.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
