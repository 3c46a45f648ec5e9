/*
 * Performs member injection on a presenter: injectMembers calls setupListeners, which registers
 * the presenter with its view, and a static helper sets the business object.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DevicePurchasePresenter_MembersInjector implements MembersInjector<DevicePurchasePresenter> {
  @Override
  public void injectMembers(DevicePurchasePresenter instance) {
    injectSetupListeners(instance);
  }

  public static void injectSetupListeners(DevicePurchasePresenter instance) {
    instance.setupListeners();
  }

  public static void injectDevicePurchaseBusiness(
      DevicePurchasePresenter instance, DevicePurchaseBusiness devicePurchaseBusiness) {
    instance.DevicePurchaseBusiness(devicePurchaseBusiness);
  }
}
