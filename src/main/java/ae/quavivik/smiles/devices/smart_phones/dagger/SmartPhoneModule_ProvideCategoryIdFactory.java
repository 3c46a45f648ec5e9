/*
 * Exposes SmartPhoneModule's category id as a Factory<String>. The instance get() and the static
 * provideCategoryId both call the module and throw a NullPointerException if it returns null.
 */
package ae.quavivik.smiles.devices.smart_phones.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartPhoneModule_ProvideCategoryIdFactory implements Factory<String> {
  private final SmartPhoneModule module;

  public SmartPhoneModule_ProvideCategoryIdFactory(SmartPhoneModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCategoryId(module);
  }

  public static String provideCategoryId(SmartPhoneModule instance) {
    // The component calls this static form directly, so this is where a null id stops construction
    // of the business object.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
