/*
 * Exposes the module's category id as a Factory<String>. Both get and the static method read
 * provideCategoryId from the held module.
 */
package ae.quavivik.smiles.devices.device_payment.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicesPaymentModule_ProvideCategoryIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCategoryId(instance);
  }

  /**
   * Throws a NullPointerException if the module returns null, because a provided value may not be
   * null unless it is marked Nullable.
   */
  public static String provideCategoryId(DevicesPaymentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }

  private DevicesPaymentModule_ProvideCategoryIdFactory(DevicesPaymentModule instance) {
    this.instance = instance;
  }

  private final DevicesPaymentModule instance;
}
