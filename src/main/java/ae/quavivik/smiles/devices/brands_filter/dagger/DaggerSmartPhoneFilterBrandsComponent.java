/*
 * Assembles the brand filter screen's object graph. The builder collects a module holding the view
 * and category id, plus the app-wide component, and build hands both to a private implementation.
 * Injecting a fragment builds a presenter from the module's view, sets a new business object made
 * from the app repository and the category id, registers the presenter with its view, and stores
 * it in the fragment. Nothing is cached, so each inject call yields a fresh presenter and business
 * object.
 */
package ae.quavivik.smiles.devices.brands_filter.dagger;

import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsBusiness;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsFragment;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsFragment_MembersInjector;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsPresenter;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsPresenter_Factory;
import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSmartPhoneFilterBrandsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmartPhoneFilterBrandsModule smartPhoneFilterBrandsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder smartPhoneFilterBrandsModule(
        SmartPhoneFilterBrandsModule smartPhoneFilterBrandsModule) {
      // A null module is rejected here with a NullPointerException rather than at build time.
      this.smartPhoneFilterBrandsModule = Preconditions.checkNotNull(smartPhoneFilterBrandsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SmartPhoneFilterBrandsComponent build() {
      // build throws an IllegalStateException naming the missing type when either setter was never
      // called.
      Preconditions.checkBuilderRequirement(smartPhoneFilterBrandsModule, SmartPhoneFilterBrandsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneFilterBrandsComponentImpl(smartPhoneFilterBrandsModule, appComponent);
    }
  }

  private static final class SmartPhoneFilterBrandsComponentImpl implements SmartPhoneFilterBrandsComponent {
    private final SmartPhoneFilterBrandsModule smartPhoneFilterBrandsModule;

    private final AppComponent appComponent;

    private final SmartPhoneFilterBrandsComponentImpl smartPhoneFilterBrandsComponentImpl = this;

    private SmartPhoneFilterBrandsComponentImpl(
        SmartPhoneFilterBrandsModule smartPhoneFilterBrandsModuleParam,
        AppComponent appComponentParam) {
      this.smartPhoneFilterBrandsModule = smartPhoneFilterBrandsModuleParam;
      this.appComponent = appComponentParam;
    }

    private SmartPhonesFilterBrandsBusiness smartPhonesFilterBrandsBusiness() {
      // A null repository from the app component fails here with a NullPointerException, as does a
      // null category id inside the module factory.
      return new SmartPhonesFilterBrandsBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPhoneFilterBrandsModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneFilterBrandsModule));
    }

    private SmartPhonesFilterBrandsPresenter smartPhonesFilterBrandsPresenter() {
      return injectSmartPhonesFilterBrandsPresenter(SmartPhonesFilterBrandsPresenter_Factory.newInstance(SmartPhoneFilterBrandsModule_ProvideSmartPhonesFilterBrandsViewFactory.provideSmartPhonesFilterBrandsView(smartPhoneFilterBrandsModule)));
    }

    @CanIgnoreReturnValue
    private SmartPhonesFilterBrandsPresenter injectSmartPhonesFilterBrandsPresenter(
        SmartPhonesFilterBrandsPresenter instance) {
      // The order matches the members injector: the business object first, then setupListeners, so
      // the view is handed a fully wired presenter.
      SmartPhonesFilterBrandsPresenter_MembersInjector.injectSetmSmartPhonesFilterBrandsBusiness(instance, smartPhonesFilterBrandsBusiness());
      SmartPhonesFilterBrandsPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartPhonesFilterBrandsFragment injectSmartPhonesFilterBrandsFragment(
        SmartPhonesFilterBrandsFragment instance) {
      // The presenter is the only field of the fragment that this component injects.
      SmartPhonesFilterBrandsFragment_MembersInjector.injectMPresenter(instance, smartPhonesFilterBrandsPresenter());
      return instance;
    }

    @Override
    public void inject(SmartPhonesFilterBrandsFragment fragment) {
      injectSmartPhonesFilterBrandsFragment(fragment);
    }
  }
}
