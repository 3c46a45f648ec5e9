/*
 * Dagger factory that supplies the category id held by DevicesPartialPaymentModule. Both get() and
 * the static provideCategoryId call the module's provider method and pass its result through
 * Preconditions.checkNotNullFromProvides. A null category id therefore fails with a
 * NullPointerException when it is requested, instead of reaching whatever consumes it.
 */
package ae.quavivik.smiles.devices.partial_payment.dagger;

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
public final class DevicesPartialPaymentModule_ProvideCategoryIdFactory implements Factory<String> {
  private final DevicesPartialPaymentModule module;

  public DevicesPartialPaymentModule_ProvideCategoryIdFactory(DevicesPartialPaymentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  public static DevicesPartialPaymentModule_ProvideCategoryIdFactory create(
      DevicesPartialPaymentModule module) {
    return new DevicesPartialPaymentModule_ProvideCategoryIdFactory(module);
  }

  public static String provideCategoryId(DevicesPartialPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
