/*
 * Builds the component that injects OrderTrackRatingBottomSheet. The Builder collects an
 * OrderTrackRatingMvpModule and an AppComponent, both required, and build() hands them to
 * OrderTrackRatingComponentImpl. On each injection the impl creates a new
 * OrderTrackRatingPresenter from AppComponent's SMB repository and the module's view. The view
 * comes from a DoubleCheck-wrapped SwitchingProvider, so it is made once per component. The impl
 * then writes the presenter through OrderTrackRatingBottomSheet_MembersInjector.
 */
package ae.quavivik.smiles.kt.presentation.mambarating.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet;
import ae.quavivik.smiles.kt.presentation.mambarating.OrderTrackRatingBottomSheet_MembersInjector;
import ae.quavivik.smiles.kt.presentation.mambarating.di.module.OrderTrackRatingMvpModule;
import ae.quavivik.smiles.kt.presentation.mambarating.di.module.OrderTrackRatingMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingContract;
import ae.quavivik.smiles.kt.presentation.mambarating.mvp.OrderTrackRatingPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerOrderTrackRatingComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OrderTrackRatingMvpModule orderTrackRatingMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderTrackRatingMvpModule(OrderTrackRatingMvpModule orderTrackRatingMvpModule) {
      // checkNotNull rejects a null module right here, so build() only has to detect a setter that
      // was never called.
      this.orderTrackRatingMvpModule = Preconditions.checkNotNull(orderTrackRatingMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderTrackRatingComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped.
      Preconditions.checkBuilderRequirement(orderTrackRatingMvpModule, OrderTrackRatingMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OrderTrackRatingComponentImpl(orderTrackRatingMvpModule, appComponent);
    }
  }

  private static final class OrderTrackRatingComponentImpl implements OrderTrackRatingComponent {
    private final AppComponent appComponent;

    private final OrderTrackRatingMvpModule orderTrackRatingMvpModule;

    /**
     * Self-reference handed to each SwitchingProvider so it can reach the module field.
     */
    private final OrderTrackRatingComponentImpl orderTrackRatingComponentImpl = this;

    private Provider<OrderTrackRatingContract.View> provideViewProvider;

    private OrderTrackRatingComponentImpl(OrderTrackRatingMvpModule orderTrackRatingMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.orderTrackRatingMvpModule = orderTrackRatingMvpModuleParam;
      initialize(orderTrackRatingMvpModuleParam, appComponentParam);

    }

    private OrderTrackRatingPresenter orderTrackRatingPresenter() {
      // Not cached: every call builds a new presenter, but the view argument is the same object
      // each time because provideViewProvider memoizes it. A null repository from AppComponent
      // throws a NullPointerException.
      return new OrderTrackRatingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderTrackRatingMvpModule orderTrackRatingMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck calls the SwitchingProvider at most once and returns that same view on every
      // later get(); id 0 selects the view binding.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<OrderTrackRatingContract.View>(orderTrackRatingComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private OrderTrackRatingBottomSheet injectOrderTrackRatingBottomSheet(
        OrderTrackRatingBottomSheet instance) {
      OrderTrackRatingBottomSheet_MembersInjector.injectPresenter(instance, orderTrackRatingPresenter());
      return instance;
    }

    @Override
    public void injectFoodTrackRatingFragment(OrderTrackRatingBottomSheet orderTrackRatingBottomSheet) {
      injectOrderTrackRatingBottomSheet(orderTrackRatingBottomSheet);
    }

    /**
     * Chooses a binding by an integer id rather than using one class per binding; the id fixed at
     * construction decides what get() returns.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final OrderTrackRatingComponentImpl orderTrackRatingComponentImpl;

      private final int id;

      SwitchingProvider(OrderTrackRatingComponentImpl orderTrackRatingComponentImpl, int id) {
        this.orderTrackRatingComponentImpl = orderTrackRatingComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // OrderTrackRatingContract.View
          return (T) OrderTrackRatingMvpModule_ProvideViewFactory.provideView(orderTrackRatingComponentImpl.orderTrackRatingMvpModule);

          // Only id 0 is handled, so any other id means a provider was created with an id that has
          // no binding.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
