/*
 * Supplies the module's category id. A null category id is rejected instead of being passed on.
 */
package ae.quavivik.smiles.devices.device_filter.dagger;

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
public final class SmartPhoneFilterModule_ProvideCategoryIdFactory implements Factory<String> {
  private final SmartPhoneFilterModule module;

  public SmartPhoneFilterModule_ProvideCategoryIdFactory(SmartPhoneFilterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Reads the module again on every call, so it always returns the module's current value.
    return provideCategoryId(module);
  }

  public static SmartPhoneFilterModule_ProvideCategoryIdFactory create(
      SmartPhoneFilterModule module) {
    return new SmartPhoneFilterModule_ProvideCategoryIdFactory(module);
  }

  // checkNotNullFromProvides throws if the module returns null, so a missing category id fails at
  // build time.
  public static String provideCategoryId(SmartPhoneFilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
