/*
 * Dagger members injector that completes a SmartPhonesPresenter built by its factory, supplying
 * the SmartPhonesBusiness and registering the presenter with its view.
 */
package ae.quavivik.smiles.devices.smart_phones;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Applies the presenter's setter injections after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesPresenter_MembersInjector implements MembersInjector<SmartPhonesPresenter> {
  /**
   * This provider is queried on every injectMembers call, so each injection uses whatever business
   * object it returns at that time.
   */
  private final Provider<SmartPhonesBusiness> businessProvider;

  public SmartPhonesPresenter_MembersInjector(Provider<SmartPhonesBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(SmartPhonesPresenter instance) {
    // Order matters: the business is set before setupListeners hands the presenter to the view.
    injectSetmSmartPhonesBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmSmartPhonesBusiness(SmartPhonesPresenter instance,
      SmartPhonesBusiness smartPhonesBusiness) {
    // Calls the presenter's @Inject setter; the static form lets generated components inject
    // without an injector instance.
    instance.setmSmartPhonesBusiness(smartPhonesBusiness);
  }

  public static void injectSetupListeners(SmartPhonesPresenter instance) {
    instance.setupListeners();
  }
}
