/*
 * Builds the dependency graph for the data-sharing-policy screen. A builder collects a module and
 * the app-level component, and the resulting implementation injects the activity. Injecting the
 * activity creates a presenter from the module's view, gives it a new business object backed by
 * the app component's SMB repository, and then calls its listener setup. Nothing is cached, so
 * every inject call creates new presenter and business instances. Both builder inputs must be set
 * before build.
 */
package ae.quavivik.smiles.devices.sharing_policy.dagger;

import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity_MembersInjector;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyBusiness;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyPresenter;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyPresenter_Factory;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDataSharingPolicyComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DataSharingPolicyModule dataSharingPolicyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dataSharingPolicyModule(DataSharingPolicyModule dataSharingPolicyModule) {
      // A null module is rejected here, at the call site, rather than later at build time.
      this.dataSharingPolicyModule = Preconditions.checkNotNull(dataSharingPolicyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DataSharingPolicyComponent build() {
      // Both the module and the app component are required; whichever is still unset makes build
      // throw, naming its class.
      Preconditions.checkBuilderRequirement(dataSharingPolicyModule, DataSharingPolicyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DataSharingPolicyComponentImpl(dataSharingPolicyModule, appComponent);
    }
  }

  private static final class DataSharingPolicyComponentImpl implements DataSharingPolicyComponent {
    private final DataSharingPolicyComponentImpl dataSharingPolicyComponentImpl = this;

    private final DataSharingPolicyModule dataSharingPolicyModule;

    private final AppComponent appComponent;

    private DataSharingPolicyComponentImpl(DataSharingPolicyModule dataSharingPolicyModuleParam, AppComponent appComponentParam) {

      this.dataSharingPolicyModule = dataSharingPolicyModuleParam;
      this.appComponent = appComponentParam;

    }

    private DataSharingPolicyBusiness dataSharingPolicyBusiness() {
      // The repository comes from the app component; a null return there fails here instead of
      // being passed into the business object.
      return new DataSharingPolicyBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()));
    }

    private DataSharingPolicyPresenter dataSharingPolicyPresenter() {
      // The presenter is constructed with the view the module was given. Its fields are filled by
      // injectDataSharingPolicyPresenter before the activity receives it.
      return injectDataSharingPolicyPresenter(DataSharingPolicyPresenter_Factory.newInstance(DataSharingPolicyModule_ProvideDevicePurchaseViewFactory.provideDevicePurchaseView(dataSharingPolicyModule)));
    }

    @Override
    public void inject(DataSharingPolicyActivity activity) {
      injectDataSharingPolicyActivity(activity);
    }

    @CanIgnoreReturnValue
    private DataSharingPolicyActivity injectDataSharingPolicyActivity(
        DataSharingPolicyActivity instance) {
      DataSharingPolicyActivity_MembersInjector.injectMPresenter(instance, dataSharingPolicyPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DataSharingPolicyPresenter injectDataSharingPolicyPresenter(
        DataSharingPolicyPresenter instance) {
      // The business object is set before the setup method is injected, so that method can already
      // see the business object.
      DataSharingPolicyPresenter_MembersInjector.injectDataSharingPolicyBusiness(instance, dataSharingPolicyBusiness());
      DataSharingPolicyPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }
  }
}
