/*
 * Assembles the partial payment screen's dependencies and injects them into
 * DevicesPartialPaymentActivity. A builder collects a DevicesPartialPaymentModule and an
 * AppComponent, both required, and build wraps them in a private component implementation. Each
 * inject call constructs a new presenter around the module's view and sets on it a new business
 * built from the getSMBRepository result and the module's category id. It then runs the
 * presenter's setupListeners injection and hands the presenter to the activity.
 */
package ae.quavivik.smiles.devices.partial_payment.dagger;

import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentActivity;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentActivity_MembersInjector;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentBusiness;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentPresenter;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentPresenter_Factory;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Builds the partial payment graph from a module holding the view, account and category id, plus
 * the app component that supplies the repository.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerDevicesPartialPaymentComponent {
  // Not instantiable; builder() is the only entry point.
  private DaggerDevicesPartialPaymentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DevicesPartialPaymentModule devicesPartialPaymentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder devicesPartialPaymentModule(
        DevicesPartialPaymentModule devicesPartialPaymentModule) {
      // A null module fails here with NullPointerException rather than at build time.
      this.devicesPartialPaymentModule = Preconditions.checkNotNull(devicesPartialPaymentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DevicesPartialPaymentComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped.
      Preconditions.checkBuilderRequirement(devicesPartialPaymentModule, DevicesPartialPaymentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicesPartialPaymentComponentImpl(devicesPartialPaymentModule, appComponent);
    }
  }

  private static final class DevicesPartialPaymentComponentImpl implements DevicesPartialPaymentComponent {
    private final DevicesPartialPaymentModule devicesPartialPaymentModule;

    private final AppComponent appComponent;

    private final DevicesPartialPaymentComponentImpl devicesPartialPaymentComponentImpl = this;

    private DevicesPartialPaymentComponentImpl(
        DevicesPartialPaymentModule devicesPartialPaymentModuleParam,
        AppComponent appComponentParam) {
      this.devicesPartialPaymentModule = devicesPartialPaymentModuleParam;
      this.appComponent = appComponentParam;

    }

    private DevicesPartialPaymentBusiness devicesPartialPaymentBusiness() {
      // Built anew on every call with no caching; if the app component returns a null repository,
      // checkNotNullFromComponent throws NullPointerException.
      return new DevicesPartialPaymentBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), DevicesPartialPaymentModule_ProvideCategoryIdFactory.provideCategoryId(devicesPartialPaymentModule));
    }

    private DevicesPartialPaymentPresenter devicesPartialPaymentPresenter() {
      // Creates the presenter with the module's view, then runs member injection on it before
      // returning.
      return injectDevicesPartialPaymentPresenter(DevicesPartialPaymentPresenter_Factory.newInstance(DevicesPartialPaymentModule_ProvideDevicesPartialPaymentViewFactory.provideDevicesPartialPaymentView(devicesPartialPaymentModule)));
    }

    @Override
    public void inject(DevicesPartialPaymentActivity controller) {
      // Each call injects a fresh presenter, so two activities injected this way get separate
      // presenter and business objects.
      injectDevicesPartialPaymentActivity(controller);
    }

    @CanIgnoreReturnValue
    private DevicesPartialPaymentActivity injectDevicesPartialPaymentActivity(
        DevicesPartialPaymentActivity instance) {
      // The presenter is fully injected before it is assigned to the activity's mPresenter.
      DevicesPartialPaymentActivity_MembersInjector.injectMPresenter(instance, devicesPartialPaymentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DevicesPartialPaymentPresenter injectDevicesPartialPaymentPresenter(
        DevicesPartialPaymentPresenter instance) {
      DevicesPartialPaymentPresenter_MembersInjector.injectSetmDevicesPartialPaymentBusiness(instance, devicesPartialPaymentBusiness());
      // Runs after the business setter, so setupListeners is invoked with the business already in
      // place.
      DevicesPartialPaymentPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }
  }
}
