/*
 * Builds a ready presenter from a view provider and a business provider. get creates the presenter
 * with the view, then sets the business object, then calls setupListeners, in the same order as
 * the members injector.
 */
package ae.quavivik.smiles.devices.device_filter;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterPresenter_Factory implements Factory<SmartPhonesFilterPresenter> {
  private final Provider<SmartPhonesFilterContract$View> viewProvider;

  private final Provider<SmartPhonesFilterBusiness> businessProvider;

  public SmartPhonesFilterPresenter_Factory(Provider<SmartPhonesFilterContract$View> viewProvider,
      Provider<SmartPhonesFilterBusiness> businessProvider) {
    this.viewProvider = viewProvider;
    this.businessProvider = businessProvider;
  }

  @Override
  public SmartPhonesFilterPresenter get() {
    // The business must be set before setupListeners, because that call gives the presenter to the
    // view, which can then call back into it.
    SmartPhonesFilterPresenter instance = newInstance(viewProvider.get());
    SmartPhonesFilterPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, businessProvider.get());
    SmartPhonesFilterPresenter_MembersInjector.injectSetupListeners(instance);
    return instance;
  }

  public static SmartPhonesFilterPresenter_Factory create(
      Provider<SmartPhonesFilterContract$View> viewProvider,
      Provider<SmartPhonesFilterBusiness> businessProvider) {
    return new SmartPhonesFilterPresenter_Factory(viewProvider, businessProvider);
  }

  // Runs only the constructor, so the result has no business object and is not yet registered with
  // its view.
  public static SmartPhonesFilterPresenter newInstance(SmartPhonesFilterContract$View view) {
    return new SmartPhonesFilterPresenter(view);
  }
}
