/*
 * Assembles the device payment screen's objects. A Builder collects a DevicesPaymentModule and an
 * AppComponent, and build() hands both to a private component whose inject method wires a
 * DevicesPaymentFragment. Each inject call first creates a presenter from the module's view. It
 * then gives that presenter a new DevicePaymentBusiness, made from AppComponent's repository and
 * the module's category id, and calls its setupListeners. Finally it stores the presenter in the
 * fragment's field. Nothing is cached, so every inject builds a fresh presenter and business.
 */
package ae.quavivik.smiles.devices.device_payment.dagger;

import ae.quavivik.smiles.devices.device_payment.DevicePaymentBusiness;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentFragment;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentFragment_MembersInjector;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentPresenter;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentPresenter_Factory;
import ae.quavivik.smiles.devices.device_payment.DevicesPaymentPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDevicesPaymentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DevicesPaymentModule devicesPaymentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters reject null at once through checkNotNull, so a bad argument fails at the call
     * site and not later inside build or inject.
     */
    public Builder devicesPaymentModule(DevicesPaymentModule devicesPaymentModule) {
      this.devicesPaymentModule = Preconditions.checkNotNull(devicesPaymentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DevicesPaymentComponent build() {
      // Throws an IllegalStateException naming the type if either setter was never called; both
      // dependencies must be set before a component can exist.
      Preconditions.checkBuilderRequirement(devicesPaymentModule, DevicesPaymentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicesPaymentComponentImpl(devicesPaymentModule, appComponent);
    }
  }

  private static final class DevicesPaymentComponentImpl implements DevicesPaymentComponent {
    private final DevicesPaymentModule devicesPaymentModule;

    private final AppComponent appComponent;

    private final DevicesPaymentComponentImpl devicesPaymentComponentImpl = this;

    private DevicesPaymentComponentImpl(DevicesPaymentModule devicesPaymentModuleParam,
        AppComponent appComponentParam) {
      this.devicesPaymentModule = devicesPaymentModuleParam;
      this.appComponent = appComponentParam;


    }

    private DevicePaymentBusiness devicePaymentBusiness() {
      // The repository is fetched from AppComponent on every call and must not be null. The
      // category id comes from the module and passes through its own non-null check.
      return new DevicePaymentBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), DevicesPaymentModule_ProvideCategoryIdFactory.provideCategoryId(devicesPaymentModule));
    }

    private DevicesPaymentPresenter devicesPaymentPresenter() {
      return injectDevicesPaymentPresenter(DevicesPaymentPresenter_Factory.newInstance(DevicesPaymentModule_ProvideSmartPhonesDetailsViewFactory.provideSmartPhonesDetailsView(devicesPaymentModule)));
    }

    @Override
    public void inject(DevicesPaymentFragment devicesPaymentFragment) {
      injectDevicesPaymentFragment(devicesPaymentFragment);
    }

    @CanIgnoreReturnValue
    private DevicesPaymentFragment injectDevicesPaymentFragment(
        DevicesPaymentFragment instance) {
      DevicesPaymentFragment_MembersInjector.injectMPresenter(instance, devicesPaymentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DevicesPaymentPresenter injectDevicesPaymentPresenter(
        DevicesPaymentPresenter instance) {
      // The business setter runs before setupListeners, the same order the voucher presenter's
      // injector uses.
      DevicesPaymentPresenter_MembersInjector.injectSetmDevicePaymentBusinessBusiness(instance, devicePaymentBusiness());
      DevicesPaymentPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }
  }
}
