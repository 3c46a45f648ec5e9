/*
 * Supplies the screen's view from a module instance, through get() or through the static method
 * the component calls when it creates the presenter; both paths share one non-null check.
 */
package ae.quavivik.smiles.devices.device_payment.voucher.dagger;

import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherContract$View;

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
public final class SmartPhoneVoucherModule_ProvideSmartPhonesFilterViewFactory implements Factory<SmartPhonesVoucherContract$View> {
  private final SmartPhoneVoucherModule module;

  public SmartPhoneVoucherModule_ProvideSmartPhonesFilterViewFactory(
      SmartPhoneVoucherModule module) {
    this.module = module;
  }

  @Override
  public SmartPhonesVoucherContract$View get() {
    return provideSmartPhonesFilterView(module);
  }

  // Returns the very view object stored in the module, not a copy, so the presenter and the module
  // refer to the same view; a null view throws here when injection runs.
  public static SmartPhonesVoucherContract$View provideSmartPhonesFilterView(
      SmartPhoneVoucherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesFilterView());
  }
}
