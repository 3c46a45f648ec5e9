/*
 * Completes a constructed SmartPaySetupPresenter. injectMembers first sets the business object
 * from its provider and then calls setupListeners, which passes the presenter to its view. The two
 * static methods perform the same steps separately, for callers that supply the business object
 * directly.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPaySetupPresenter_MembersInjector implements MembersInjector<SmartPaySetupPresenter> {
  private final Provider<SmartPaySetupBusiness> smartPaySetupBusinessProvider;

  public SmartPaySetupPresenter_MembersInjector(
      Provider<SmartPaySetupBusiness> smartPaySetupBusinessProvider) {
    this.smartPaySetupBusinessProvider = smartPaySetupBusinessProvider;
  }

  @Override
  public void injectMembers(SmartPaySetupPresenter instance) {
    injectSetmSmartPhonesBusiness(instance, smartPaySetupBusinessProvider.get());
    // The view receives the presenter only after the business object is in place, so a
    // confirmation fetch started by the view finds it already set.
    injectSetupListeners(instance);
  }

  public static void injectSetmSmartPhonesBusiness(SmartPaySetupPresenter instance,
      SmartPaySetupBusiness smartPaySetupBusiness) {
    instance.setmSmartPhonesBusiness(smartPaySetupBusiness);
  }

  public static void injectSetupListeners(SmartPaySetupPresenter instance) {
    instance.setupListeners();
  }
}
