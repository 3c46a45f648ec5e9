/*
 * Builds the dependency graph for the device-purchase screen. The static builder collects a
 * DevicePurchaseModule and an AppComponent and refuses to build unless both are set. The
 * implementation it returns fills the activity's presenter field when inject is called. Each
 * inject call creates a fresh presenter from the module's view and a new DevicePurchaseBusiness
 * wrapping the repository taken from the AppComponent, so no object is cached between calls.
 */
package ae.quavivik.smiles.devices.devicepurchase.dagger;

import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity_MembersInjector;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseBusiness;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchasePresenter;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchasePresenter_Factory;
import ae.quavivik.smiles.devices.devicepurchase.DevicePurchasePresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerDevicePurchaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DevicePurchaseModule devicePurchaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a missing module fails here rather than at
     * injection; calling the setter again replaces the earlier value.
     */
    public Builder devicePurchaseModule(DevicePurchaseModule devicePurchaseModule) {
      this.devicePurchaseModule = Preconditions.checkNotNull(devicePurchaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; checkBuilderRequirement throws, naming the missing
     * class, if either field is still null.
     */
    public DevicePurchaseComponent build() {
      Preconditions.checkBuilderRequirement(devicePurchaseModule, DevicePurchaseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicePurchaseComponentImpl(devicePurchaseModule, appComponent);
    }
  }

  private static final class DevicePurchaseComponentImpl implements DevicePurchaseComponent {
    private final DevicePurchaseModule devicePurchaseModule;

    private final AppComponent appComponent;

    private final DevicePurchaseComponentImpl devicePurchaseComponentImpl = this;

    private DevicePurchaseComponentImpl(DevicePurchaseModule devicePurchaseModuleParam,
        AppComponent appComponentParam) {
      this.devicePurchaseModule = devicePurchaseModuleParam;
      this.appComponent = appComponentParam;


    }

    private DevicePurchaseBusiness devicePurchaseBusiness() {
      // checkNotNullFromComponent makes a null repository from the AppComponent throw here instead
      // of yielding a business object that holds null.
      return new DevicePurchaseBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()));
    }

    private DevicePurchasePresenter devicePurchasePresenter() {
      // The view is read through the module factory's static helper, which throws on a null view;
      // the new presenter is then passed on for member injection.
      return injectDevicePurchasePresenter(DevicePurchasePresenter_Factory.newInstance(DevicePurchaseModule_ProvideDevicePurchaseViewFactory.provideDevicePurchaseView(devicePurchaseModule)));
    }

    @CanIgnoreReturnValue
    private DevicePurchasePresenter injectDevicePurchasePresenter(
        DevicePurchasePresenter instance) {
      // The business field is set before the setup-listeners injection method is invoked on the
      // same presenter.
      DevicePurchasePresenter_MembersInjector.injectDevicePurchaseBusiness(instance, devicePurchaseBusiness());
      DevicePurchasePresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @CanIgnoreReturnValue
    private DevicePurchaseActivity injectDevicePurchaseActivity(DevicePurchaseActivity instance) {
      DevicePurchaseActivity_MembersInjector.injectPresenter(instance, devicePurchasePresenter());
      return instance;
    }

    /**
     * The only entry point; it does nothing beyond setting the activity's presenter field, so the
     * caller must build the component before calling it.
     */
    @Override
    public void inject(DevicePurchaseActivity activity) {
      injectDevicePurchaseActivity(activity);
    }
  }
}
