/*
 * Wires the success-purchase screen. The builder collects a SuccessPurchaseModule and an
 * AppComponent, both mandatory, and the resulting component fills the activity's presenter field.
 * Each inject call builds a new presenter from the module's view, then sets its business object,
 * which is built around the app component's repository, and finally calls its listener setup
 * method. Nothing here is cached, so injecting twice gives two presenters and two business
 * objects.
 */
package ae.quavivik.smiles.devices.sucess.dagger;

import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity;
import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity_MembersInjector;
import ae.quavivik.smiles.devices.sucess.SuccessPurchaseBusiness;
import ae.quavivik.smiles.devices.sucess.SuccessPurchasePresenter;
import ae.quavivik.smiles.devices.sucess.SuccessPurchasePresenter_Factory;
import ae.quavivik.smiles.devices.sucess.SuccessPurchasePresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSuccessPurchaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SuccessPurchaseModule successPurchaseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder successPurchaseModule(SuccessPurchaseModule successPurchaseModule) {
      // Null is rejected at once with a NullPointerException rather than later at build time.
      this.successPurchaseModule = Preconditions.checkNotNull(successPurchaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts must have been set; a missing one makes checkBuilderRequirement throw
     * IllegalStateException naming the missing class.
     */
    public SuccessPurchaseComponent build() {
      Preconditions.checkBuilderRequirement(successPurchaseModule, SuccessPurchaseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SuccessPurchaseComponentImpl(successPurchaseModule, appComponent);
    }
  }

  private static final class SuccessPurchaseComponentImpl implements SuccessPurchaseComponent {
    private final SuccessPurchaseModule successPurchaseModule;

    private final AppComponent appComponent;

    private final SuccessPurchaseComponentImpl successPurchaseComponentImpl = this;

    private SuccessPurchaseComponentImpl(SuccessPurchaseModule successPurchaseModuleParam,
        AppComponent appComponentParam) {
      this.successPurchaseModule = successPurchaseModuleParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(SuccessPurchaseActivity activity) {
      injectSuccessPurchaseActivity(activity);
    }

    @CanIgnoreReturnValue
    private SuccessPurchaseActivity injectSuccessPurchaseActivity(SuccessPurchaseActivity instance) {
      SuccessPurchaseActivity_MembersInjector.injectPresenter(instance, successPurchasePresenter());
      return instance;
    }

    private SuccessPurchasePresenter successPurchasePresenter() {
      // The view is fetched through the factory's static method, which throws if the module
      // returns null, and is passed to the presenter's constructor.
      return injectSuccessPurchasePresenter(SuccessPurchasePresenter_Factory.newInstance(SuccessPurchaseModule_ProvideDevicePurchaseViewFactory.provideDevicePurchaseView(successPurchaseModule)));
    }

    @CanIgnoreReturnValue
    private SuccessPurchasePresenter injectSuccessPurchasePresenter(SuccessPurchasePresenter instance) {
      SuccessPurchasePresenter_MembersInjector.injectDevicePurchaseBusiness(instance, successPurchaseBusiness());
      // Runs after the business field is set, so the presenter's setup method can already use that
      // business object.
      SuccessPurchasePresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    private SuccessPurchaseBusiness successPurchaseBusiness() {
      // A null repository from the app component fails here with a NullPointerException instead of
      // reaching the business object.
      return new SuccessPurchaseBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()));
    }
  }
}
