/*
 * Builds the object graph that fills a DevicesTabCategoriesFragment. A builder collects a
 * DevicesTabCategoriesModule and an AppComponent, and build hands both to a private
 * implementation. On inject, the implementation makes a new DeviceCategoriesPresenter around the
 * module's view, gives it a business object built from the AppComponent's SMB repository, runs its
 * listener setup, and stores it in the fragment. Nothing is cached, so each inject call makes a
 * new presenter and a new business object.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories.dagger;

import ae.quavivik.smiles.devices.DevicesTabsCategories.DeviceCategoriesPresenter;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DeviceCategoriesPresenter_Factory;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DeviceCategoriesPresenter_MembersInjector;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesBusiness;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesFragment;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesFragment_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDevicesTabCategoriesComponent {
  /**
   * Each call returns a new, empty builder, and both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DevicesTabCategoriesModule devicesTabCategoriesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder devicesTabCategoriesModule(
        DevicesTabCategoriesModule devicesTabCategoriesModule) {
      // Null is rejected at once, so the failure shows at the setter call rather than later at
      // build.
      this.devicesTabCategoriesModule = Preconditions.checkNotNull(devicesTabCategoriesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DevicesTabCategoriesComponent build() {
      // build throws IllegalStateException, naming the class, if either dependency was never set.
      Preconditions.checkBuilderRequirement(devicesTabCategoriesModule, DevicesTabCategoriesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicesTabCategoriesComponentImpl(devicesTabCategoriesModule, appComponent);
    }
  }

  private static final class DevicesTabCategoriesComponentImpl implements DevicesTabCategoriesComponent {
    private final DevicesTabCategoriesComponentImpl devicesTabCategoriesComponentImpl = this;

    private final DevicesTabCategoriesModule devicesTabCategoriesModule;

    private final AppComponent appComponent;

    private DevicesTabCategoriesComponentImpl(DevicesTabCategoriesModule devicesTabCategoriesModuleParam,
        AppComponent appComponentParam) {
      this.devicesTabCategoriesModule = devicesTabCategoriesModuleParam;
      this.appComponent = appComponentParam;
    }

    /**
     * Gets the view through the factory helper, which refuses null. It wraps the view in a new
     * presenter and then fills that presenter's members before returning it.
     */
    private DeviceCategoriesPresenter deviceCategoriesPresenter() {
      return injectDeviceCategoriesPresenter(DeviceCategoriesPresenter_Factory.newInstance(DevicesTabCategoriesModule_ProvideDevicesTabCategoriesViewFactory.provideDevicesTabCategoriesView(devicesTabCategoriesModule)));
    }

    private DevicesTabCategoriesBusiness devicesTabCategoriesBusiness() {
      // checkNotNullFromComponent throws if the AppComponent returns a null repository, so the
      // business object is never built with null.
      return new DevicesTabCategoriesBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()));
    }

    @CanIgnoreReturnValue
    private DeviceCategoriesPresenter injectDeviceCategoriesPresenter(
        DeviceCategoriesPresenter instance) {
      // The business object is set first and the setupListeners method runs last, so that method
      // runs on a presenter that already holds its business object.
      DeviceCategoriesPresenter_MembersInjector.injectSetmSmartPhonesBusiness(instance, devicesTabCategoriesBusiness());
      DeviceCategoriesPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @CanIgnoreReturnValue
    private DevicesTabCategoriesFragment injectDevicesTabCategoriesFragment(
        DevicesTabCategoriesFragment instance) {
      DevicesTabCategoriesFragment_MembersInjector.injectMDeviceCategoriesPresenter(instance, deviceCategoriesPresenter());
      return instance;
    }

    @Override
    public void inject(DevicesTabCategoriesFragment fragment) {
      // The fragment's entry point; the helper's return value is not needed here.
      injectDevicesTabCategoriesFragment(fragment);
    }
  }
}
