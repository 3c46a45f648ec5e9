/*
 * Builds and implements OrderProcessingComponent, the wiring that injects an
 * OrderProcessingActivity. The Builder must receive an OrderProcessingMvpModule and an
 * AppComponent before build() creates the private implementation. Each injection constructs a
 * fresh OrderProcessingPresenter from AppComponent's SMB repository and the module's view, and
 * sets it through OrderProcessingActivity_MembersInjector.injectPresenter. The view is produced
 * lazily and cached, so all injections through the same component instance hand presenters the
 * same view.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.OrderProcessingActivity;
import ae.quavivik.smiles.mamba.payment.OrderProcessingActivity_MembersInjector;
import ae.quavivik.smiles.mamba.payment.di.module.OrderProcessingMvpModule;
import ae.quavivik.smiles.mamba.payment.di.module.OrderProcessingMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerOrderProcessingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderProcessingMvpModule orderProcessingMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderProcessingMvpModule(OrderProcessingMvpModule orderProcessingMvpModule) {
      // A null module is rejected immediately with NullPointerException.
      this.orderProcessingMvpModule = Preconditions.checkNotNull(orderProcessingMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderProcessingComponent build() {
      // build() checks both inputs; whichever was never set causes IllegalStateException naming
      // its class, and no component is created.
      Preconditions.checkBuilderRequirement(orderProcessingMvpModule, OrderProcessingMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderProcessingComponentImpl(orderProcessingMvpModule, appComponent);
    }
  }

  private static final class OrderProcessingComponentImpl implements OrderProcessingComponent {
    private final OrderProcessingMvpModule orderProcessingMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference handed to SwitchingProvider, which reads orderProcessingMvpModule through it.
     */
    private final OrderProcessingComponentImpl orderProcessingComponentImpl = this;

    private Provider<OrderProcessingContract$View> provideViewProvider;

    private OrderProcessingComponentImpl(
        OrderProcessingMvpModule orderProcessingMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderProcessingMvpModule = orderProcessingMvpModuleParam;
      // The module is stored before initialize runs; the provider created there reads it only on
      // its first get().
      initialize(orderProcessingMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderProcessingMvpModule orderProcessingMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the first view returned, so provideView is called once per component
      // instance.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<OrderProcessingContract$View>(orderProcessingComponentImpl, 0));
    }

    @Override
    public void injectOrderProcessingActivity(OrderProcessingActivity orderProcessingActivity) {
      injectOrderProcessingActivity2(orderProcessingActivity);
    }

    @CanIgnoreReturnValue
    private OrderProcessingActivity injectOrderProcessingActivity2(
        OrderProcessingActivity orderProcessingActivity) {
      // The presenter is built here, so injecting twice gives the activity two different
      // presenters sharing one view.
      OrderProcessingActivity_MembersInjector.injectPresenter(orderProcessingActivity, orderProcessingPresenter());
      return orderProcessingActivity;
    }

    private OrderProcessingPresenter orderProcessingPresenter() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent yields a null
      // repository, rather than passing null to the presenter.
      return new OrderProcessingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final OrderProcessingComponentImpl orderProcessingComponentImpl;

      private final int id;

      SwitchingProvider(OrderProcessingComponentImpl orderProcessingComponentImpl, int id) {
        this.orderProcessingComponentImpl = orderProcessingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the single binding set up in initialize; other ids throw AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingContract$View 
          return (T) OrderProcessingMvpModule_ProvideViewFactory.provideView(orderProcessingComponentImpl.orderProcessingMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
