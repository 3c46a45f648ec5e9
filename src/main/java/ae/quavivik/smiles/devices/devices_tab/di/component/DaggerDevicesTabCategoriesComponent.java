/*
 * Builds the dependency graph for the devices tab categories screen. The builder requires both a
 * DevicesTabCategoriesMvpModule and an AppComponent. The implementation wraps the module's view
 * binding in a DoubleCheck provider, so each component asks the module for the view once and then
 * reuses it. Each injection creates a new presenter from the AppComponent's repository and that
 * view, then stores it in the activity's field.
 */
package ae.quavivik.smiles.devices.devices_tab.di.component;

import ae.quavivik.smiles.devices.devices_tab.DevicesTabCategoriesActivity;
import ae.quavivik.smiles.devices.devices_tab.DevicesTabCategoriesActivity_MembersInjector;
import ae.quavivik.smiles.devices.devices_tab.di.module.DevicesTabCategoriesMvpModule;
import ae.quavivik.smiles.devices.devices_tab.di.module.DevicesTabCategoriesMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.devices.devices_tab.mvp.DevicesTabCategoriesPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.view.BaseViewContract;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerDevicesTabCategoriesComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DevicesTabCategoriesMvpModule devicesTabCategoriesMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull; calling the setter again replaces the earlier
     * module.
     */
    public Builder devicesTabCategoriesMvpModule(
        DevicesTabCategoriesMvpModule devicesTabCategoriesMvpModule) {
      this.devicesTabCategoriesMvpModule = Preconditions.checkNotNull(devicesTabCategoriesMvpModule);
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
    public DevicesTabCategoriesComponent build() {
      Preconditions.checkBuilderRequirement(devicesTabCategoriesMvpModule, DevicesTabCategoriesMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DevicesTabCategoriesComponentImpl(devicesTabCategoriesMvpModule, appComponent);
    }
  }

  private static final class DevicesTabCategoriesComponentImpl implements DevicesTabCategoriesComponent {
    private final DevicesTabCategoriesMvpModule devicesTabCategoriesMvpModule;

    private final AppComponent appComponent;

    private final DevicesTabCategoriesComponentImpl devicesTabCategoriesComponentImpl = this;

    /**
     * Assigned in initialize during construction and null until then, so no presenter can be built
     * before the constructor finishes.
     */
    private Provider<BaseViewContract> provideViewProvider;

    private DevicesTabCategoriesComponentImpl(
        DevicesTabCategoriesMvpModule devicesTabCategoriesMvpModuleParam,
        AppComponent appComponentParam) {
      this.devicesTabCategoriesMvpModule = devicesTabCategoriesMvpModuleParam;
      this.appComponent = appComponentParam;

      initialize(devicesTabCategoriesMvpModuleParam, appComponentParam);

    }

    private DevicesTabCategoriesPresenter devicesTabCategoriesPresenter() {
      // Creates a new presenter on each call; the repository goes through
      // checkNotNullFromComponent, so a null from the AppComponent throws here.
      return new DevicesTabCategoriesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final DevicesTabCategoriesMvpModule devicesTabCategoriesMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the switching provider: the first get() asks the module for the view,
      // and later calls return that same object. Id 0 selects the view branch in
      // SwitchingProvider.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<BaseViewContract>(devicesTabCategoriesComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private DevicesTabCategoriesActivity injectDevicesTabCategoriesActivity2(
        DevicesTabCategoriesActivity instance) {
      DevicesTabCategoriesActivity_MembersInjector.injectDevicesTabCategoriesPresenter(instance, devicesTabCategoriesPresenter());
      return instance;
    }

    @Override
    public void injectDevicesTabCategoriesActivity(
        DevicesTabCategoriesActivity devicesTabCategoriesActivity) {
      injectDevicesTabCategoriesActivity2(devicesTabCategoriesActivity);
    }

    /**
     * Maps an integer id to a binding so one class can back several providers; only id 0 is
     * handled, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DevicesTabCategoriesComponentImpl devicesTabCategoriesComponentImpl;

      private final int id;

      SwitchingProvider(DevicesTabCategoriesComponentImpl devicesTabCategoriesComponentImpl,
          int id) {
        this.devicesTabCategoriesComponentImpl = devicesTabCategoriesComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.ui.view.BaseViewContract
          // Reads the module through the static accessor, then obtains the view through the module
          // factory's static helper.
          return (T) DevicesTabCategoriesMvpModule_ProvideViewFactory.provideView(DevicesTabCategoriesComponentImpl.getDevicesTabCategoriesMvpModule(devicesTabCategoriesComponentImpl));

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Static accessor that lets the nested SwitchingProvider read this component's private module
     * field.
     */
    static DevicesTabCategoriesMvpModule getDevicesTabCategoriesMvpModule(
        DevicesTabCategoriesComponentImpl devicesTabCategoriesComponentImpl) {
      return devicesTabCategoriesComponentImpl.devicesTabCategoriesMvpModule;
    }
  }
}
