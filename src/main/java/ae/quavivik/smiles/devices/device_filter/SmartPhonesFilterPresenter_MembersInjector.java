/*
 * Finishes an already constructed presenter by running its two injected methods. The business
 * object is always set before setupListeners, so the presenter only reaches its view after it can
 * serve calls.
 */
package ae.quavivik.smiles.devices.device_filter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterPresenter_MembersInjector implements MembersInjector<SmartPhonesFilterPresenter> {
  private final Provider<SmartPhonesFilterBusiness> businessProvider;

  public SmartPhonesFilterPresenter_MembersInjector(Provider<SmartPhonesFilterBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterPresenter instance) {
    // Each call asks the provider for a business object, so injecting twice can give the presenter
    // a different one.
    injectSetmSmartPhonesBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static MembersInjector<SmartPhonesFilterPresenter> create(
      Provider<SmartPhonesFilterBusiness> businessProvider) {
    return new SmartPhonesFilterPresenter_MembersInjector(businessProvider);}

  public static void injectSetmSmartPhonesBusiness(SmartPhonesFilterPresenter instance,
      SmartPhonesFilterBusiness business) {
    instance.setmSmartPhonesBusiness(business);
  }

  public static void injectSetupListeners(SmartPhonesFilterPresenter instance) {
    instance.setupListeners();
  }
}
