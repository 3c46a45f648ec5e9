/*
 * Builds the dependency graph that supplies an order summary activity with its presenter. A
 * Builder needs both an OrderSummaryMvpModule and an AppComponent before build will succeed, and
 * each setter rejects null. Every injection constructs a new presenter from the app component's
 * SMB repository and the module's view. The view is wrapped in DoubleCheck, so provideView runs
 * once per component and all presenters from that component share one view.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity;
import ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity_MembersInjector;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderSummaryMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderSummaryMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOrderSummaryComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderSummaryMvpModule orderSummaryMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderSummaryMvpModule(OrderSummaryMvpModule orderSummaryMvpModule) {
      // A null module throws NullPointerException immediately instead of surfacing at build.
      this.orderSummaryMvpModule = Preconditions.checkNotNull(orderSummaryMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderSummaryComponent build() {
      // Throws IllegalStateException when either required setter was not called before build.
      Preconditions.checkBuilderRequirement(orderSummaryMvpModule, OrderSummaryMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderSummaryComponentImpl(orderSummaryMvpModule, appComponent);
    }
  }

  private static final class OrderSummaryComponentImpl implements OrderSummaryComponent {
    private final OrderSummaryMvpModule orderSummaryMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference given to the switching provider for access to the stored module.
     */
    private final OrderSummaryComponentImpl orderSummaryComponentImpl = this;

    /**
     * Assigned by initialize during construction and never reassigned afterwards.
     */
    private Provider<OrderSummaryContract$View> provideViewProvider;

    private OrderSummaryComponentImpl(OrderSummaryMvpModule orderSummaryMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderSummaryMvpModule = orderSummaryMvpModuleParam;
      initialize(orderSummaryMvpModuleParam, appComponentParam);
    }

    private OrderSummaryPresenter orderSummaryPresenter() {
      // Each call creates a separate presenter but reuses the cached view. A null SMB repository
      // from the app component throws NullPointerException.
      return new OrderSummaryPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final OrderSummaryMvpModule orderSummaryMvpModuleParam,
        final AppComponent appComponentParam) {
      // Only the first get calls the module; later calls return the cached view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<OrderSummaryContract$View>(orderSummaryComponentImpl, 0));
    }

    @Override
    public void injectUserLocationActivity(OrderSummaryActivity orderSummaryActivity) {
      // Forwards to the private injector, so each activity passed in receives its own newly built
      // presenter.
      injectOrderSummaryActivity(orderSummaryActivity);
    }

    @CanIgnoreReturnValue
    private OrderSummaryActivity injectOrderSummaryActivity(OrderSummaryActivity instance) {
      // The generated members injector stores the presenter in the activity's field.
      OrderSummaryActivity_MembersInjector.injectPresenter(instance, orderSummaryPresenter());
      return instance;
    }

    /**
     * Resolves a binding by integer id. Only id 0, the module's view, is defined, and any other id
     * throws AssertionError.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {
      private final OrderSummaryComponentImpl orderSummaryComponentImpl;

      private final int id;

      SwitchingProvider(OrderSummaryComponentImpl orderSummaryComponentImpl, int id) {
        this.orderSummaryComponentImpl = orderSummaryComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryContract$View 
          // Looks up the module through the component when get runs, not when the provider is
          // created.
          return (T) OrderSummaryMvpModule_ProvideViewFactory.provideView(orderSummaryComponentImpl.orderSummaryMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
