/*
 * Completes a presenter after construction. It sets the business, then calls setupListeners, which
 * hands the presenter to its view through setPresenter.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesVoucherPresenter_MembersInjector implements MembersInjector<SmartPhonesVoucherPresenter> {
  @Override
  public void injectMembers(SmartPhonesVoucherPresenter instance) {
    // The business is set before setupListeners, so the presenter is fully wired by the time the
    // view receives it.
    injectSetmSmartPhonesBusiness(instance, business.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmSmartPhonesBusiness(SmartPhonesVoucherPresenter instance,
      SmartPhonesVoucherBusiness smartPhonesBusiness) {
    instance.setmSmartPhonesBusiness(smartPhonesBusiness);
  }

  public static void injectSetupListeners(SmartPhonesVoucherPresenter instance) {
    instance.setupListeners();
  }

  private SmartPhonesVoucherPresenter_MembersInjector(
      Provider<SmartPhonesVoucherBusiness> business) {
    this.business = business;
  }

  private final Provider<SmartPhonesVoucherBusiness> business;
}
