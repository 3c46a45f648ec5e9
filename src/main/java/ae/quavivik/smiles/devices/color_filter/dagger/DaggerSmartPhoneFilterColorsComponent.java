/*
 * Wires the color-filter fragment's dependencies. A builder collects a module and an AppComponent,
 * and the component implementation builds a new presenter on each inject call. The presenter is
 * made with the module's view. It then receives a business object built from the app component's
 * SMB repository and the module's category id. Its listeners are set up only after that business
 * object is in place. Nothing is cached between calls, so each injection gets new presenter and
 * business instances.
 */
package ae.quavivik.smiles.devices.color_filter.dagger;

import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsBusiness;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsFragment;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsFragment_MembersInjector;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsPresenter;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsPresenter_Factory;
import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSmartPhoneFilterColorsComponent {
  /**
   * Entry point for assembly; both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmartPhoneFilterColorsModule smartPhoneFilterColorsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module fails here at once instead of at build time.
     */
    public Builder smartPhoneFilterColorsModule(
        SmartPhoneFilterColorsModule smartPhoneFilterColorsModule) {
      this.smartPhoneFilterColorsModule = Preconditions.checkNotNull(smartPhoneFilterColorsModule);
      return this;
    }

    /**
     * A null app component is rejected immediately, as with the module.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SmartPhoneFilterColorsComponent build() {
      // Fails, naming the missing type, if either setter was skipped; the component cannot be
      // built without both.
      Preconditions.checkBuilderRequirement(smartPhoneFilterColorsModule, SmartPhoneFilterColorsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneFilterColorsComponentImpl(smartPhoneFilterColorsModule, appComponent);
    }
  }

  /**
   * Keeps the module and app component for the component's lifetime; each binding method below
   * creates a fresh object rather than reusing one.
   */
  private static final class SmartPhoneFilterColorsComponentImpl implements SmartPhoneFilterColorsComponent {
    private final AppComponent appComponent;

    private final SmartPhoneFilterColorsComponentImpl smartPhoneFilterColorsComponentImpl = this;

    private final SmartPhoneFilterColorsModule smartPhoneFilterColorsModule;

    private SmartPhoneFilterColorsComponentImpl(
        SmartPhoneFilterColorsModule smartPhoneFilterColorsModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.smartPhoneFilterColorsModule = smartPhoneFilterColorsModuleParam;
    }

    @Override
    public void inject(SmartPhonesFilterColorsFragment smartPhoneFilterColorsFragment) {
      injectSmartPhonesFilterColorsFragment(smartPhoneFilterColorsFragment);
    }

    /**
     * Assigns the presenter field on the fragment.
     */
    @CanIgnoreReturnValue
    private SmartPhonesFilterColorsFragment injectSmartPhonesFilterColorsFragment(
        SmartPhonesFilterColorsFragment instance) {
      SmartPhonesFilterColorsFragment_MembersInjector.injectMPresenter(instance, smartPhonesFilterColorsPresenter());
      return instance;
    }

    /**
     * Builds the presenter from the module's view; the view factory throws if the module holds a
     * null view.
     */
    private SmartPhonesFilterColorsPresenter smartPhonesFilterColorsPresenter() {
      return injectSmartPhonesFilterColorsPresenter(SmartPhonesFilterColorsPresenter_Factory.newInstance(SmartPhoneFilterColorsModule_ProvideSmartPhonesFilterColorsViewFactory.provideSmartPhonesFilterColorsView(smartPhoneFilterColorsModule)));
    }

    @CanIgnoreReturnValue
    private SmartPhonesFilterColorsPresenter injectSmartPhonesFilterColorsPresenter(
        SmartPhonesFilterColorsPresenter instance) {
      SmartPhonesFilterColorsPresenter_MembersInjector.injectSetmSmartPhonesFilterColorsBusiness(instance, smartPhonesFilterColorsBusiness());
      // Listener setup is called after the business setter, so it runs on a presenter that already
      // holds its business object.
      SmartPhonesFilterColorsPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    private SmartPhonesFilterColorsBusiness smartPhonesFilterColorsBusiness() {
      // The repository must be non-null from the app component, and the category id non-null from
      // the module; otherwise the checks throw before the business object is built.
      return new SmartPhonesFilterColorsBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPhoneFilterColorsModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneFilterColorsModule));
    }
  }
}
