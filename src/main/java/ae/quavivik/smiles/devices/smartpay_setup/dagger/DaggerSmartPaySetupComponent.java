/*
 * Builds the object graph for the smart-pay setup screen. A Builder collects a SmartPaySetupModule
 * and an AppComponent, and build() returns a component whose inject call creates a presenter,
 * gives it a business object and stores it in the activity. Nothing is cached, so each inject call
 * creates a new presenter and a new business object.
 */
package ae.quavivik.smiles.devices.smartpay_setup.dagger;

import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupActivity;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupActivity_MembersInjector;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupBusiness;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupPresenter;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupPresenter_Factory;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSmartPaySetupComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both fields start null and must be set before build(), which rejects a missing one with an
     * IllegalStateException.
     */
    private SmartPaySetupModule smartPaySetupModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder smartPaySetupModule(SmartPaySetupModule smartPaySetupModule) {
      // checkNotNull throws at once on a null argument, so a null module fails here rather than
      // later in build().
      this.smartPaySetupModule = Preconditions.checkNotNull(smartPaySetupModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The component keeps the module and AppComponent it is built with, so the view and category
     * id are those held by the module at that moment.
     */
    public SmartPaySetupComponent build() {
      Preconditions.checkBuilderRequirement(smartPaySetupModule, SmartPaySetupModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmartPaySetupComponentImpl(smartPaySetupModule, appComponent);
    }
  }

  private static final class SmartPaySetupComponentImpl implements SmartPaySetupComponent {
    private final SmartPaySetupModule smartPaySetupModule;

    private final AppComponent appComponent;

    private final SmartPaySetupComponentImpl smartPaySetupComponentImpl = this;

    private SmartPaySetupComponentImpl(SmartPaySetupModule smartPaySetupModuleParam,
        AppComponent appComponentParam) {
      this.smartPaySetupModule = smartPaySetupModuleParam;
      this.appComponent = appComponentParam;


    }

    /**
     * Each call builds a new business object from the app-wide SMB repository and the module's
     * category id; a null repository from AppComponent fails here with a NullPointerException.
     */
    private SmartPaySetupBusiness smartPaySetupBusiness() {
      return new SmartPaySetupBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), SmartPaySetupModule_ProvideCategoryIdFactory.provideCategoryId(smartPaySetupModule));
    }

    /**
     * The view comes from the module, and the new presenter is member-injected before it is
     * returned.
     */
    private SmartPaySetupPresenter smartPaySetupPresenter() {
      return injectSmartPaySetupPresenter(SmartPaySetupPresenter_Factory.newInstance(SmartPaySetupModule_ProvideSmartPaySetupViewFactory.provideSmartPaySetupView(smartPaySetupModule)));
    }

    @CanIgnoreReturnValue
    private SmartPaySetupActivity injectSmartPaySetupActivity(SmartPaySetupActivity instance) {
      SmartPaySetupActivity_MembersInjector.injectMPresenter(instance, smartPaySetupPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartPaySetupPresenter injectSmartPaySetupPresenter(SmartPaySetupPresenter instance) {
      // The business object is set first and setupListeners is called afterwards, so it is already
      // in place when setupListeners runs.
      SmartPaySetupPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, smartPaySetupBusiness());
      SmartPaySetupPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @Override
    public void inject(SmartPaySetupActivity activity) {
      // The entry point for the graph: the activity gets its presenter here, so this must run
      // before the activity uses mPresenter.
      injectSmartPaySetupActivity(activity);
    }
  }
}
