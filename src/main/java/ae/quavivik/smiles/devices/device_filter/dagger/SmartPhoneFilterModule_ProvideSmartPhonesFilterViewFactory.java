/*
 * Supplies the filter view held by the module. A null view is rejected at provide time, so a
 * presenter is never built without one.
 */
package ae.quavivik.smiles.devices.device_filter.dagger;

import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterContract$View;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SmartPhoneFilterModule_ProvideSmartPhonesFilterViewFactory implements Factory<SmartPhonesFilterContract$View> {
  private final SmartPhoneFilterModule module;

  public SmartPhoneFilterModule_ProvideSmartPhonesFilterViewFactory(
      SmartPhoneFilterModule module) {
    this.module = module;
  }

  @Override
  public SmartPhonesFilterContract$View get() {
    // Goes through the static method, so instance and static use share the same null check.
    return provideSmartPhonesFilterView(module);
  }

  public static SmartPhoneFilterModule_ProvideSmartPhonesFilterViewFactory create(
      SmartPhoneFilterModule module) {
    return new SmartPhoneFilterModule_ProvideSmartPhonesFilterViewFactory(module);
  }

  // checkNotNullFromProvides throws when the module's view is null, which stops the presenter from
  // being created with no view.
  public static SmartPhonesFilterContract$View provideSmartPhonesFilterView(
      SmartPhoneFilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesFilterView());
  }
}
