/*
 * Gives static access to the module's category id and rejects a null result.
 */
package ae.quavivik.smiles.devices.smart_phone_detail.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPhoneDetailsModule_ProvideCategoryIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideCategoryId(null);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module was built with a null
   * categoryId, so that failure surfaces during injection rather than later in the business.
   */
  public static String provideCategoryId(SmartPhoneDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryId());
  }
}
