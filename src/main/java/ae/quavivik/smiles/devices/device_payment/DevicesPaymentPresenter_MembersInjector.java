/*
 * Completes a DevicesPaymentPresenter after construction: injectMembers first hands it a
 * DevicePaymentBusiness from the provider, then calls setupListeners so it registers itself with
 * its view. Because the business is set first, the presenter already holds it when the view
 * receives the presenter reference.
 */
package ae.quavivik.smiles.devices.device_payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DevicesPaymentPresenter_MembersInjector
    implements MembersInjector<DevicesPaymentPresenter> {
  private final Provider<DevicePaymentBusiness> businessProvider;

  public DevicesPaymentPresenter_MembersInjector(Provider<DevicePaymentBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(DevicesPaymentPresenter instance) {
    // The provider is queried once per injection, and the instance it returns becomes the
    // presenter's business object.
    injectSetmDevicePaymentBusinessBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmDevicePaymentBusinessBusiness(
      DevicesPaymentPresenter presenter, DevicePaymentBusiness business) {
    presenter.setmDevicePaymentBusinessBusiness(business);
  }

  public static void injectSetupListeners(DevicesPaymentPresenter presenter) {
    presenter.setupListeners();
  }
}
