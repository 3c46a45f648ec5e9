/*
 * Completes an already constructed presenter for Dagger by calling its two @Inject methods through
 * static helpers, which the generated component also calls directly.
 */
package ae.quavivik.smiles.devices.brands_filter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesFilterBrandsPresenter_MembersInjector implements MembersInjector<SmartPhonesFilterBrandsPresenter> {
  private final Provider<SmartPhonesFilterBrandsBusiness> businessProvider;

  public SmartPhonesFilterBrandsPresenter_MembersInjector(
      Provider<SmartPhonesFilterBrandsBusiness> businessProvider) {
    this.businessProvider = businessProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterBrandsPresenter instance) {
    // The business object is set before setupListeners runs, so the view is handed a presenter
    // whose business is already in place. Swapping these would register a presenter that still has
    // no business object.
    injectSetmSmartPhonesFilterBrandsBusiness(instance, businessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmSmartPhonesFilterBrandsBusiness(
      SmartPhonesFilterBrandsPresenter instance,
      SmartPhonesFilterBrandsBusiness mSmartPhonesFilterBrandsBusiness) {
    instance.setmSmartPhonesFilterBrandsBusiness(mSmartPhonesFilterBrandsBusiness);
  }

  public static void injectSetupListeners(SmartPhonesFilterBrandsPresenter instance) {
    instance.setupListeners();
  }
}
