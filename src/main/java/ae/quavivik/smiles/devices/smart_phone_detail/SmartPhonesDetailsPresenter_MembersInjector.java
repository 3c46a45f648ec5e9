/*
 * Completes a constructed presenter by calling its two setup methods in a fixed order. The
 * business object from businessProvider comes first, then setupListeners.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SmartPhonesDetailsPresenter_MembersInjector implements MembersInjector<SmartPhonesDetailsPresenter> {
  private final Provider<SmartPhonesDetailsBusiness> businessProvider;

  public SmartPhonesDetailsPresenter_MembersInjector(Provider<SmartPhonesDetailsBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(SmartPhonesDetailsPresenter instance) {
    // The business object must be set first, because setupListeners hands the presenter to the
    // view, which may call back into it.
    injectSetmSmartPhonesBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);

  }

  public static void injectSetmSmartPhonesBusiness(SmartPhonesDetailsPresenter instance,
                                                   SmartPhonesDetailsBusiness smartPhonesDetailsBusiness) {
    instance.setmSmartPhonesBusiness(smartPhonesDetailsBusiness);
  }

  public static void injectSetupListeners(SmartPhonesDetailsPresenter instance) {
    instance.setupListeners();
  }
}
