/*
 * Finishes a DeviceCategoriesPresenter after construction by giving it a business object and then
 * registering it with its view.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeviceCategoriesPresenter_MembersInjector implements MembersInjector<DeviceCategoriesPresenter> {
  private final Provider<DevicesTabCategoriesBusiness> businessProvider;

  public DeviceCategoriesPresenter_MembersInjector(
      Provider<DevicesTabCategoriesBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(DeviceCategoriesPresenter instance) {
    // The business setter runs before setupListeners, so the presenter already holds its business
    // object when the view receives it.
    injectSetmSmartPhonesBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetupListeners(DeviceCategoriesPresenter instance) {
    instance.setupListeners();
  }

  public static void injectSetmSmartPhonesBusiness(DeviceCategoriesPresenter instance,
      DevicesTabCategoriesBusiness business) {
    instance.setmSmartPhonesBusiness(business);
  }
}
