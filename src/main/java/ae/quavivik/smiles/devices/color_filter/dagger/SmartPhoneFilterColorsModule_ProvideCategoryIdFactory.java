/*
 * Exposes the module's category id as a string binding. The instance get() and the static method
 * the component calls both return the same value. A null category id throws instead of being
 * returned.
 */
package ae.quavivik.smiles.devices.color_filter.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPhoneFilterColorsModule_ProvideCategoryIdFactory implements Factory<String> {
  private final SmartPhoneFilterColorsModule module;

  public SmartPhoneFilterColorsModule_ProvideCategoryIdFactory(SmartPhoneFilterColorsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  public static String provideCategoryId(SmartPhoneFilterColorsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
