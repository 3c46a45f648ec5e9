/*
 * Creates DevicePurchasePresenter instances; newInstance hands the given view to the constructor.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicePurchasePresenter_Factory implements Factory<DevicePurchasePresenter> {
  @Override
  public DevicePurchasePresenter get() {
    return newInstance(null);
  }

  public static DevicePurchasePresenter newInstance(DevicePurchaseContract$View view) {
    return new DevicePurchasePresenter(view);
  }
}
