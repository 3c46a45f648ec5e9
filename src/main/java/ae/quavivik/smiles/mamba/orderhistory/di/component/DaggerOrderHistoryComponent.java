/*
 * Builds the order history screen's injection graph and fills in its activity's presenter. The
 * builder needs both an OrderHistoryMvpModule and an AppComponent before build() succeeds. The
 * module's view binding is wrapped in DoubleCheck, so one view object is reused for this
 * component's whole lifetime. Each injection builds a new presenter from the app component's SMB
 * repository and that cached view.
 */
package ae.quavivik.smiles.mamba.orderhistory.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity;
import ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity_MembersInjector;
import ae.quavivik.smiles.mamba.orderhistory.di.module.OrderHistoryMvpModule;
import ae.quavivik.smiles.mamba.orderhistory.di.module.OrderHistoryMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityContract$View;
import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOrderHistoryComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderHistoryMvpModule orderHistoryMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderHistoryMvpModule(OrderHistoryMvpModule orderHistoryMvpModule) {
      // A null module fails here at once instead of slipping through to build().
      this.orderHistoryMvpModule = Preconditions.checkNotNull(orderHistoryMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderHistoryComponent build() {
      // There is no default for either dependency, so leaving out either setter makes build()
      // throw and name the missing class.
      Preconditions.checkBuilderRequirement(orderHistoryMvpModule, OrderHistoryMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderHistoryComponentImpl(orderHistoryMvpModule, appComponent);
    }
  }

  private static final class OrderHistoryComponentImpl implements OrderHistoryComponent {
    private final AppComponent appComponent;

    private final OrderHistoryMvpModule orderHistoryMvpModule;

    /**
     * This self-reference is handed to SwitchingProvider so that get() can read this instance's
     * module field.
     */
    private final OrderHistoryComponentImpl orderHistoryComponentImpl = this;

    /**
     * This is set only in initialize(), and DoubleCheck makes it call the module once and return
     * that same view on every later get().
     */
    private Provider<OrderHistoryActivityContract$View> provideViewProvider;

    private OrderHistoryComponentImpl(OrderHistoryMvpModule orderHistoryMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderHistoryMvpModule = orderHistoryMvpModuleParam;

      initialize(orderHistoryMvpModuleParam, appComponentParam);

    }

    private OrderHistoryActivityPresenter orderHistoryActivityPresenter() {
      // A new presenter is made on every call, but its view comes from the memoized provider, so
      // all presenters share one view. A null repository from AppComponent throws here.
      return new OrderHistoryActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final OrderHistoryMvpModule orderHistoryMvpModuleParam,
        final AppComponent appComponentParam) {
      // Id 0 selects the view branch in SwitchingProvider.get().
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<OrderHistoryActivityContract$View>(orderHistoryComponentImpl, 0));
    }

    @Override
    public void injectOrderHistoryActivity(OrderHistoryActivity activity) {
      injectOrderHistoryActivity2(activity);
    }

    @CanIgnoreReturnValue
    private OrderHistoryActivity injectOrderHistoryActivity2(OrderHistoryActivity instance) {
      // A new presenter is assigned on every inject call, so injecting twice replaces the first
      // presenter.
      OrderHistoryActivity_MembersInjector.injectPresenter(instance, orderHistoryActivityPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final OrderHistoryComponentImpl orderHistoryComponentImpl;

      /**
       * The id picks which binding get() builds, and 0 is the only one handled.
       */
      private final int id;

      SwitchingProvider(OrderHistoryComponentImpl orderHistoryComponentImpl, int id) {
        this.orderHistoryComponentImpl = orderHistoryComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityContract$View 
          return (T) OrderHistoryMvpModule_ProvideViewFactory.provideView(orderHistoryComponentImpl.orderHistoryMvpModule);

          // Any other id is a wiring mismatch and is raised as an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
