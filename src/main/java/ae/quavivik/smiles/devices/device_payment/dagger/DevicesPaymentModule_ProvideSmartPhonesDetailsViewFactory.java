/*
 * Exposes the module's view as a Factory. get delegates to a static method that the component
 * calls directly, without a factory instance.
 */
package ae.quavivik.smiles.devices.device_payment.dagger;

import ae.quavivik.smiles.devices.device_payment.DevicePaymentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicesPaymentModule_ProvideSmartPhonesDetailsViewFactory implements Factory<DevicePaymentContract$View> {
  @Override
  public DevicePaymentContract$View get() {
    return provideSmartPhonesDetailsView(instance);
  }

  /**
   * The module method's result goes through checkNotNullFromProvides. A module built with a null
   * view therefore fails here with a NullPointerException instead of yielding a presenter without
   * a view.
   */
  public static DevicePaymentContract$View provideSmartPhonesDetailsView(
      DevicesPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesDetailsView());
  }

  private DevicesPaymentModule_ProvideSmartPhonesDetailsViewFactory(
      DevicesPaymentModule instance) {
    this.instance = instance;
  }

  private final DevicesPaymentModule instance;
}
