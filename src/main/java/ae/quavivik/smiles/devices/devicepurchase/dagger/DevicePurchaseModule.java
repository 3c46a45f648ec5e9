/*
 * Supplies the device-purchase view to the graph; the view and a category id are fixed when the
 * module is constructed, and the provider method returns that same view object on every call.
 */
package ae.quavivik.smiles.devices.devicepurchase.dagger;

import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class DevicePurchaseModule {
  private final DevicePurchaseContract$View mView;

  private final String mCategoryId;

  public DevicePurchaseModule(DevicePurchaseContract$View mView,
      String mCategoryId) {
    this.mView = mView;
    this.mCategoryId = mCategoryId;
  }

  @Provides
  DevicePurchaseContract$View provideDevicePurchaseView() {
    return mView;
  }
}
