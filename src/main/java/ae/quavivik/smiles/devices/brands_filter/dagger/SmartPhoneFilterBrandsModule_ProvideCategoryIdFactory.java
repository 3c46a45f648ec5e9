/*
 * Supplies the module's category id to Dagger. Both get and the static provideCategoryId ask the
 * module on each call and reject null with a NullPointerException, so a module built with a null
 * id fails on first injection rather than at construction.
 */
package ae.quavivik.smiles.devices.brands_filter.dagger;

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
public final class SmartPhoneFilterBrandsModule_ProvideCategoryIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCategoryId(module);}

  private final SmartPhoneFilterBrandsModule module;

  public SmartPhoneFilterBrandsModule_ProvideCategoryIdFactory(
      SmartPhoneFilterBrandsModule module) {
    this.module = module;
  }

  public static String provideCategoryId(SmartPhoneFilterBrandsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());}
}
