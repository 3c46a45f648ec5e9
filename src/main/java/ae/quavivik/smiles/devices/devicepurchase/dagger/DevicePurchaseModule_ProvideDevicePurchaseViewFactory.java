/*
 * Exposes DevicePurchaseModule's view binding as a Factory. Both get() and the static helper call
 * the module method and pass the result through checkNotNullFromProvides. A module constructed
 * with a null view therefore fails when the view is provided, not when it is later used.
 */
package ae.quavivik.smiles.devices.devicepurchase.dagger;

import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DevicePurchaseModule_ProvideDevicePurchaseViewFactory implements Factory<DevicePurchaseContract$View> {
  private final DevicePurchaseModule module;

  private DevicePurchaseModule_ProvideDevicePurchaseViewFactory(DevicePurchaseModule module) {
    this.module = module;
  }

  @Override
  public DevicePurchaseContract$View get() {
    return provideDevicePurchaseView(module);
  }

  // The static form lets a component call the module directly without creating a factory instance,
  // which is how DaggerDevicePurchaseComponent reaches the view.
  public static DevicePurchaseContract$View provideDevicePurchaseView(
      DevicePurchaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePurchaseView());
  }
}
