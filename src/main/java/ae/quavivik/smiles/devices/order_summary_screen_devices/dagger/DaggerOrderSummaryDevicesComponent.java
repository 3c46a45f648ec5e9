/*
 * Wires the order-summary screen. A Builder collects the module and the app component, both
 * required, and build() returns a component whose inject call fills the activity's presenter. Each
 * inject builds a fresh presenter around the module's view, builds a fresh business object from
 * the app component's repository and the module's category id, sets it on the presenter, calls
 * setupListeners, and only then hands the presenter to the activity. Nothing is cached, so
 * injecting twice creates two presenters and two business objects.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices.dagger;

import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesBusiness;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity_MembersInjector;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesPresenter;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesPresenter_Factory;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesPresenter_MembersInjector;
import ae.quavivik.smiles.di.component.AppComponent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerOrderSummaryDevicesComponent {
  private DaggerOrderSummaryDevicesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderSummaryDevicesModule orderSummaryDevicesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderSummaryDevicesModule(OrderSummaryDevicesModule orderSummaryDevicesModule) {
      // A null argument fails here at once rather than later in build().
      this.orderSummaryDevicesModule = Preconditions.checkNotNull(orderSummaryDevicesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderSummaryDevicesComponent build() {
      // Fails if either setter was never called, so the component always has both dependencies.
      Preconditions.checkBuilderRequirement(orderSummaryDevicesModule, OrderSummaryDevicesModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderSummaryDevicesComponentImpl(orderSummaryDevicesModule, appComponent);
    }
  }

  private static final class OrderSummaryDevicesComponentImpl implements OrderSummaryDevicesComponent {
    private final OrderSummaryDevicesModule orderSummaryDevicesModule;

    private final AppComponent appComponent;

    private final OrderSummaryDevicesComponentImpl orderSummaryDevicesComponentImpl = this;

    private OrderSummaryDevicesComponentImpl(OrderSummaryDevicesModule orderSummaryDevicesModuleParam,
        AppComponent appComponentParam) {
      this.orderSummaryDevicesModule = orderSummaryDevicesModuleParam;
      this.appComponent = appComponentParam;


    }

    private OrderSummaryDevicesBusiness orderSummaryDevicesBusiness(
        ) {
      // A new instance each call; a null repository from the app component or a null category id
      // from the module throws here instead of reaching the constructor.
      return new OrderSummaryDevicesBusiness(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), OrderSummaryDevicesModule_ProvideCategoryIdFactory.provideCategoryId(orderSummaryDevicesModule));
    }

    private OrderSummaryDevicesPresenter orderSummaryDevicesPresenter() {
      // Construction first, then member injection, so the returned presenter already holds its
      // business object and has registered with the view.
      return injectOrderSummaryDevicesPresenter(OrderSummaryDevicesPresenter_Factory.newInstance(OrderSummaryDevicesModule_ProvidesOrderSummaryDevicesViewFactory.providesOrderSummaryDevicesView(orderSummaryDevicesModule)));
    }

    @CanIgnoreReturnValue
    private OrderSummaryDevicesDetailsActivity injectOrderSummaryDevicesDetailsActivity(
        OrderSummaryDevicesDetailsActivity instance) {
      // The activity receives a presenter that is already fully injected.
      OrderSummaryDevicesDetailsActivity_MembersInjector.injectMPresenter(instance, orderSummaryDevicesPresenter())
      ;
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderSummaryDevicesPresenter injectOrderSummaryDevicesPresenter(
        OrderSummaryDevicesPresenter instance) {
      // Business object first, then setupListeners, in the same order as the presenter's members
      // injector.
      OrderSummaryDevicesPresenter_MembersInjector.injectSetmOrderSummaryDevicesBusiness(instance, orderSummaryDevicesBusiness())
      ;
      OrderSummaryDevicesPresenter_MembersInjector.injectSetupListeners(instance)
      ;
      return instance;
    }

    @Override
    public void inject(OrderSummaryDevicesDetailsActivity activity) {
      injectOrderSummaryDevicesDetailsActivity(activity);
    }
  }
}
