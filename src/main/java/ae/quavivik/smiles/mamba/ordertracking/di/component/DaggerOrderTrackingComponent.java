/*
 * Builds the dependency graph that gives an order tracking activity its presenter. The Builder
 * requires both an OrderTrackingMvpModule and an AppComponent, rejects null in each setter, and
 * fails at build if either is missing. Each injection creates a new presenter from the app
 * component's SMB repository and the module's view. Because the view provider is wrapped in
 * DoubleCheck, the module is asked for the view only once per component, and every presenter that
 * component makes shares that view.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.OrderTrackingActivity;
import ae.quavivik.smiles.mamba.ordertracking.OrderTrackingActivity_MembersInjector;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderTrackingMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderTrackingMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOrderTrackingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderTrackingMvpModule orderTrackingMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderTrackingMvpModule(OrderTrackingMvpModule orderTrackingMvpModule) {
      // Null is rejected here with NullPointerException rather than left for build to report.
      this.orderTrackingMvpModule = Preconditions.checkNotNull(orderTrackingMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderTrackingComponent build() {
      // Throws IllegalStateException if the module or the app component was never supplied.
      Preconditions.checkBuilderRequirement(orderTrackingMvpModule, OrderTrackingMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderTrackingComponentImpl(orderTrackingMvpModule, appComponent);
    }
  }

  private static final class OrderTrackingComponentImpl implements OrderTrackingComponent {
    private final OrderTrackingMvpModule orderTrackingMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference passed to the switching provider so it can read the module field.
     */
    private final OrderTrackingComponentImpl orderTrackingComponentImpl = this;

    /**
     * Filled in by initialize at the end of the constructor.
     */
    private Provider<OrderTrackingContract$View> provideViewProvider;

    private OrderTrackingComponentImpl(OrderTrackingMvpModule orderTrackingMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderTrackingMvpModule = orderTrackingMvpModuleParam;
      initialize(orderTrackingMvpModuleParam, appComponentParam);
    }

    private OrderTrackingPresenter orderTrackingPresenter() {
      // A new presenter is made per call, paired with the single cached view. A null repository
      // from the app component throws NullPointerException.
      return new OrderTrackingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final OrderTrackingMvpModule orderTrackingMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck makes the first get call the module and returns that same view on every later
      // get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<OrderTrackingContract$View>(orderTrackingComponentImpl, 0));
    }

    @Override
    public void injectOrderTrackingActivity(OrderTrackingActivity orderTrackingActivity) {
      // The interface method forwards to this private helper, which shares the public name with a
      // numeric suffix.
      injectOrderTrackingActivity2(orderTrackingActivity);
    }

    @CanIgnoreReturnValue
    private OrderTrackingActivity injectOrderTrackingActivity2(OrderTrackingActivity instance) {
      // Stores the newly built presenter in the activity through its generated members injector.
      OrderTrackingActivity_MembersInjector.injectPresenter(instance, orderTrackingPresenter());
      return instance;
    }

    /**
     * Turns an integer id into a binding. Id 0 yields the module's view, and any other id raises
     * AssertionError.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {
      private final OrderTrackingComponentImpl orderTrackingComponentImpl;

      private final int id;

      SwitchingProvider(OrderTrackingComponentImpl orderTrackingComponentImpl, int id) {
        this.orderTrackingComponentImpl = orderTrackingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingContract$View 
          // Reads the module through the component at the moment get runs.
          return (T) OrderTrackingMvpModule_ProvideViewFactory.provideView(orderTrackingComponentImpl.orderTrackingMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
