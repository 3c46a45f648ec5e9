/*
 * Finishes a SmartPhonesFilterColorsPresenter after construction. injectMembers first gives it a
 * business object from the provider, then calls setupListeners, which passes the presenter to its
 * view. This order means the business object is already set by the time the view receives the
 * presenter.
 */
package ae.quavivik.smiles.devices.color_filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterColorsPresenter_MembersInjector implements MembersInjector<SmartPhonesFilterColorsPresenter> {
  private final Provider<SmartPhonesFilterColorsBusiness> mSmartPhonesFilterColorsBusinessProvider;

  public SmartPhonesFilterColorsPresenter_MembersInjector(
      Provider<SmartPhonesFilterColorsBusiness> mSmartPhonesFilterColorsBusinessProvider) {
    this.mSmartPhonesFilterColorsBusinessProvider = mSmartPhonesFilterColorsBusinessProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterColorsPresenter instance) {
    // A business object is taken from the provider for each injected presenter.
    injectSetmSmartPhonesFilterColorsBusiness(instance, mSmartPhonesFilterColorsBusinessProvider.get());
    injectSetupListeners(instance);
  }

  public static void injectSetmSmartPhonesFilterColorsBusiness(
      SmartPhonesFilterColorsPresenter instance,
      SmartPhonesFilterColorsBusiness mSmartPhonesFilterColorsBusiness) {
    instance.setmSmartPhonesFilterColorsBusiness(mSmartPhonesFilterColorsBusiness);
  }

  public static void injectSetupListeners(SmartPhonesFilterColorsPresenter instance) {
    instance.setupListeners();
  }
}
