/*
 * Dagger members injector that completes a constructed presenter by setting its business object
 * and then calling setupListeners.
 */
package ae.quavivik.smiles.devices.partial_payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DevicesPartialPaymentPresenter_MembersInjector implements MembersInjector<DevicesPartialPaymentPresenter> {
  private final Provider<DevicesPartialPaymentBusiness> businessProvider;

  public DevicesPartialPaymentPresenter_MembersInjector(Provider<DevicesPartialPaymentBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(DevicesPartialPaymentPresenter instance) {
    // The business object is set before setupListeners hands the presenter to the view, so calls
    // the view makes back through the presenter already find it non-null.
    injectSetmDevicesPartialPaymentBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmDevicesPartialPaymentBusiness(DevicesPartialPaymentPresenter instance,
      DevicesPartialPaymentBusiness mDevicesPartialPaymentBusiness) {
    instance.setmDevicesPartialPaymentBusiness(mDevicesPartialPaymentBusiness);
  }

  /**
   * Takes no provider because setupListeners only registers the presenter with the view it already
   * holds.
   */
  public static void injectSetupListeners(DevicesPartialPaymentPresenter instance) {
    instance.setupListeners();
  }
}
