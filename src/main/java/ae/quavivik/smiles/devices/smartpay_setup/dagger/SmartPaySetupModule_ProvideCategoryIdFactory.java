/*
 * Exposes SmartPaySetupModule.provideCategoryId as a Factory, so get() and the static
 * provideCategoryId both return the module's category id.
 */
package ae.quavivik.smiles.devices.smartpay_setup.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPaySetupModule_ProvideCategoryIdFactory implements Factory<String> {
  private final SmartPaySetupModule module;

  public SmartPaySetupModule_ProvideCategoryIdFactory(SmartPaySetupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  public static String provideCategoryId(SmartPaySetupModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
