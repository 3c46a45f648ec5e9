/*
 * Builds the object graph for the smartphone details screen. A Builder collects a
 * SmartPhoneDetailsModule and an AppComponent, and build() returns a component whose inject()
 * fills the activity's presenter. The module supplies the view and the category id, and the
 * AppComponent supplies the SMB repository; the repository and the id make a
 * SmartPhonesDetailsBusiness. The presenter is created with the view, then given the business,
 * then has its listeners set up. Nothing is cached, so each inject() call builds a new presenter
 * and a new business.
 */
package ae.quavivik.smiles.devices.smart_phone_detail.dagger;

import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity_MembersInjector;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsBusiness;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsContract$View;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsPresenter;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsPresenter_Factory;
import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSmartPhoneDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmartPhoneDetailsModule smartPhoneDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException right here, so a missing module is reported at the
     * setter rather than later at build().
     */
    public Builder smartPhoneDetailsModule(SmartPhoneDetailsModule smartPhoneDetailsModule) {
      this.smartPhoneDetailsModule = Preconditions.checkNotNull(smartPhoneDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called before build(); if either was skipped, checkBuilderRequirement
     * throws IllegalStateException naming the absent class.
     */
    public SmartPhoneDetailsComponent build() {
      Preconditions.checkBuilderRequirement(smartPhoneDetailsModule, SmartPhoneDetailsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPhoneDetailsComponentImpl(smartPhoneDetailsModule, appComponent);
    }
  }

  private static final class SmartPhoneDetailsComponentImpl implements SmartPhoneDetailsComponent {
    private final AppComponent appComponent;

    private final SmartPhoneDetailsComponentImpl smartPhoneDetailsComponentImpl = this;

    private final SmartPhoneDetailsModule smartPhoneDetailsModule;

    private SmartPhoneDetailsComponentImpl(SmartPhoneDetailsModule smartPhoneDetailsModuleParam,
        AppComponent appComponentParam) {

      this.smartPhoneDetailsModule = smartPhoneDetailsModuleParam;
      this.appComponent = appComponentParam;
    }

    private SmartPhonesDetailsContract$View smartPhonesDetailsView() {
      return SmartPhoneDetailsModule_ProvideSmartPhonesDetailsViewFactory.provideSmartPhonesDetailsView(smartPhoneDetailsModule);
    }

    private String string() {
      return SmartPhoneDetailsModule_ProvideCategoryIdFactory.provideCategoryId(smartPhoneDetailsModule);
    }

    private SmartPhonesDetailsBusiness smartPhonesDetailsBusiness() {
      // A null repository from the AppComponent throws NullPointerException during injection,
      // before the business is constructed.
      return new SmartPhonesDetailsBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), string());
    }

    @CanIgnoreReturnValue
    private SmartPhonesDetailsPresenter injectSmartPhonesDetailsPresenter(
        SmartPhonesDetailsPresenter instance) {
      // The business is set before injectSetupListeners runs, and both happen after construction,
      // when the presenter already holds the view.
      SmartPhonesDetailsPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, smartPhonesDetailsBusiness());
      SmartPhonesDetailsPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartPhoneDetailsActivity injectSmartPhoneDetailsActivity(
        SmartPhoneDetailsActivity instance) {
      SmartPhoneDetailsActivity_MembersInjector.injectMPresenter(instance, smartPhonesDetailsPresenter());
      return instance;
    }

    /**
     * There is no scoping here, so every call makes a fresh presenter with its own business.
     */
    private SmartPhonesDetailsPresenter smartPhonesDetailsPresenter() {
      return injectSmartPhonesDetailsPresenter(SmartPhonesDetailsPresenter_Factory.newInstance(smartPhonesDetailsView()));
    }

    @Override
    public void inject(SmartPhoneDetailsActivity smartPhoneDetailsActivity) {
      injectSmartPhoneDetailsActivity(smartPhoneDetailsActivity);
    }
  }
}
