/*
 * Supplies the category id from a module instance, either through get() or through the static
 * method the component calls directly; both paths run the same non-null check.
 */
package ae.quavivik.smiles.devices.device_payment.voucher.dagger;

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
    "rawtypes"
})
public final class SmartPhoneVoucherModule_ProvideCategoryIdFactory implements Factory<String> {
  private final SmartPhoneVoucherModule module;

  public SmartPhoneVoucherModule_ProvideCategoryIdFactory(SmartPhoneVoucherModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  // A null category id passed to the module's constructor throws here, at each injection, rather
  // than when the module was made.
  public static String provideCategoryId(SmartPhoneVoucherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
