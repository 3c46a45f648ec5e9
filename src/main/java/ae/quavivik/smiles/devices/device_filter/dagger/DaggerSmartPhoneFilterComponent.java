/*
 * Wires the smartphone filter screen: a fragment passed to inject receives a new presenter. That
 * presenter gets the module's view and a new business object. The business object is built from
 * the AppComponent repository and the module's category id. The builder must receive both the
 * module and the AppComponent before build.
 */
package ae.quavivik.smiles.devices.device_filter.dagger;

import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterBusiness;
import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterFragment;
import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterFragment_MembersInjector;
import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterPresenter;
import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterPresenter_Factory;
import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerSmartPhoneFilterComponent {
  // Returns an empty builder; both setters must be called before build.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Use to create an instance of {@link SmartPhoneFilterComponent} with required modules.
   */
  public static final class Builder {
    private SmartPhoneFilterModule smartPhoneFilterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once instead of failing later in build.
     */
    public Builder smartPhoneFilterModule(SmartPhoneFilterModule smartPhoneFilterModule) {
      this.smartPhoneFilterModule = Preconditions.checkNotNull(smartPhoneFilterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either the module or the AppComponent was never set.
     */
    public SmartPhoneFilterComponent build() {
      Preconditions.checkBuilderRequirement(smartPhoneFilterModule, SmartPhoneFilterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneFilterComponentImpl(smartPhoneFilterModule, appComponent);
    }
  }

  private static final class SmartPhoneFilterComponentImpl implements SmartPhoneFilterComponent {
    private final SmartPhoneFilterModule smartPhoneFilterModule;

    private final AppComponent appComponent;

    private final SmartPhoneFilterComponentImpl smartPhoneFilterComponentImpl = this;

    private SmartPhoneFilterComponentImpl(SmartPhoneFilterModule smartPhoneFilterModuleParam,
        AppComponent appComponentParam) {
      this.smartPhoneFilterModule = smartPhoneFilterModuleParam;
      this.appComponent = appComponentParam;


    }

    /**
     * Nothing is cached, so each call builds a new presenter with its own business object.
     */
    private SmartPhonesFilterPresenter smartPhonesFilterPresenter() {
      return injectSmartPhonesFilterPresenter(SmartPhonesFilterPresenter_Factory.newInstance(SmartPhoneFilterModule_ProvideSmartPhonesFilterViewFactory.provideSmartPhonesFilterView(smartPhoneFilterModule)));
    }

    private SmartPhonesFilterBusiness smartPhonesFilterBusiness() {
      // The repository must be non-null, or checkNotNullFromComponent throws; the category id goes
      // through the module's null check.
      return new SmartPhonesFilterBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPhoneFilterModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneFilterModule));
    }

    @CanIgnoreReturnValue
    private SmartPhonesFilterPresenter injectSmartPhonesFilterPresenter(SmartPhonesFilterPresenter instance) {
      // The business object is set first and setupListeners runs second, so the view only gets the
      // presenter once it is complete.
      SmartPhonesFilterPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, smartPhonesFilterBusiness());
      SmartPhonesFilterPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @Override
    public void inject(SmartPhonesFilterFragment smartPhonesFilterFragment) {
      injectSmartPhonesFilterFragment(smartPhonesFilterFragment);
    }

    @CanIgnoreReturnValue
    private SmartPhonesFilterFragment injectSmartPhonesFilterFragment(
        SmartPhonesFilterFragment instance) {
      // Every inject call gives the fragment a new presenter, even if the same fragment is
      // injected again.
      SmartPhonesFilterFragment_MembersInjector.injectMPresenter(instance, smartPhonesFilterPresenter());
      return instance;
    }
  }
}
