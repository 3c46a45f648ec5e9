/*
 * Builds the delivery-info screen's dependency graph and injects it into the details activity. The
 * Builder needs both the screen's module and the app-wide component before build() hands them to
 * the private implementation. Each inject call makes a fresh presenter. It gets the view from the
 * module, then a new business object wrapping the app component's SMB repository, then its
 * listener setup runs, and only after that is it assigned to the activity. Nothing is cached, so
 * every call yields new presenter and business instances.
 */
package ae.quavivik.smiles.devices.delivery_info_screen.dagger;

import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoBusiness;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoDetailsActivity;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoDetailsActivity_MembersInjector;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoPresenter;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoPresenter_Factory;
import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerDeliveryInfoComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeliveryInfoModule deliveryInfoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder deliveryInfoModule(DeliveryInfoModule deliveryInfoModule) {
      // A null module is rejected here at the setter, not deferred until build().
      this.deliveryInfoModule = Preconditions.checkNotNull(deliveryInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeliveryInfoComponent build() {
      // build() throws if either setter was never called, since both are needed to construct the
      // graph.
      Preconditions.checkBuilderRequirement(deliveryInfoModule, DeliveryInfoModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryInfoComponentImpl(deliveryInfoModule, appComponent);
    }
  }

  private static final class DeliveryInfoComponentImpl implements DeliveryInfoComponent {
    private final DeliveryInfoModule deliveryInfoModule;

    private final AppComponent appComponent;

    private final DeliveryInfoComponentImpl deliveryInfoComponentImpl = this;

    private DeliveryInfoComponentImpl(DeliveryInfoModule deliveryInfoModuleParam,
        AppComponent appComponentParam) {
      this.deliveryInfoModule = deliveryInfoModuleParam;
      this.appComponent = appComponentParam;


    }

    private DeliveryInfoBusiness deliveryInfoBusiness() {
      // Throws if the parent AppComponent returns a null repository; a new business object is
      // built on each call.
      return new DeliveryInfoBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()));
    }

    private DeliveryInfoPresenter deliveryInfoPresenter() {
      // Gets the view from the module through the generated factory's static method, constructs
      // the presenter, then runs member injection on it.
      return injectDeliveryInfoPresenter(DeliveryInfoPresenter_Factory.newInstance(DeliveryInfoModule_ProvidesDeliveryInfoDetailViewFactory.providesDeliveryInfoDetailView(deliveryInfoModule)));
    }

    @Override
    public void inject(DeliveryInfoDetailsActivity deliveryInfoDetailsActivity) {
      injectDeliveryInfoDetailsActivity(deliveryInfoDetailsActivity);
    }

    @CanIgnoreReturnValue
    private DeliveryInfoPresenter injectDeliveryInfoPresenter(DeliveryInfoPresenter instance) {
      // The business object is injected first and setupListeners is called afterwards, so that
      // method runs with the field already set.
      DeliveryInfoPresenter_MembersInjector.injectSetmDeliveryInfoBusiness(instance, deliveryInfoBusiness());
      DeliveryInfoPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryInfoDetailsActivity injectDeliveryInfoDetailsActivity(
        DeliveryInfoDetailsActivity instance) {
      // The presenter is fully built and injected before it is assigned to the activity's field.
      DeliveryInfoDetailsActivity_MembersInjector.injectMPresenter(instance, deliveryInfoPresenter());
      return instance;
    }
  }
}
