/*
 * Dagger factory that hands out the partial payment view stored in DevicesPartialPaymentModule.
 * create wraps a module instance, and each get() goes through the static
 * provideDevicesPartialPaymentView, so generated components can also call that method directly
 * without a factory object.
 */
package ae.quavivik.smiles.devices.partial_payment.dagger;

import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentContract$View;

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
public final class DevicesPartialPaymentModule_ProvideDevicesPartialPaymentViewFactory implements Factory<DevicesPartialPaymentContract$View> {
  private final DevicesPartialPaymentModule module;

  public DevicesPartialPaymentModule_ProvideDevicesPartialPaymentViewFactory(
      DevicesPartialPaymentModule module) {
    this.module = module;
  }

  @Override
  public DevicesPartialPaymentContract$View get() {
    return provideDevicesPartialPaymentView(module);
  }

  public static DevicesPartialPaymentModule_ProvideDevicesPartialPaymentViewFactory create(
      DevicesPartialPaymentModule module) {
    return new DevicesPartialPaymentModule_ProvideDevicesPartialPaymentViewFactory(module);
  }

  // The view is checked with checkNotNullFromProvides. A module built with a null view therefore
  // throws a NullPointerException on the first request for the view, rather than handing null
  // onward.
  public static DevicesPartialPaymentContract$View provideDevicesPartialPaymentView(
      DevicesPartialPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesPartialPaymentView());
  }
}
