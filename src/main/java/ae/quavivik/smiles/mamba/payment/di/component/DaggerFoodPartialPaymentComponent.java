/*
 * Builds and implements FoodPartialPaymentComponent, the wiring that gives a
 * FoodPartialPaymentActivity its presenter. Callers obtain a Builder, set a
 * FoodPartialPaymentMvpModule and an AppComponent, and call build(). Each injection then
 * constructs a fresh FoodPartialPaymentPresenter from AppComponent's SMB repository and the
 * module's view, and sets it on the activity through FoodPartialPaymentActivity_MembersInjector.
 * The view is created lazily on first use and then cached for the life of the component instance,
 * so repeated injections through one component reuse one view.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.FoodPartialPaymentActivity;
import ae.quavivik.smiles.mamba.payment.FoodPartialPaymentActivity_MembersInjector;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPartialPaymentMvpModule;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPartialPaymentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentPresenter;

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
public final class DaggerFoodPartialPaymentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodPartialPaymentMvpModule foodPartialPaymentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder foodPartialPaymentMvpModule(
        FoodPartialPaymentMvpModule foodPartialPaymentMvpModule) {
      // A null module is refused here with NullPointerException, so the builder never stores null
      // through this setter.
      this.foodPartialPaymentMvpModule = Preconditions.checkNotNull(foodPartialPaymentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FoodPartialPaymentComponent build() {
      // build() requires both the module and AppComponent; whichever is still null causes
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(foodPartialPaymentMvpModule, FoodPartialPaymentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FoodPartialPaymentComponentImpl(foodPartialPaymentMvpModule, appComponent);
    }
  }

  private static final class FoodPartialPaymentComponentImpl implements FoodPartialPaymentComponent {
    private final FoodPartialPaymentMvpModule foodPartialPaymentMvpModule;

    private final AppComponent appComponent;

    /**
     * Passed to SwitchingProvider, which reads foodPartialPaymentMvpModule from it when the view
     * is first requested.
     */
    private final FoodPartialPaymentComponentImpl foodPartialPaymentComponentImpl = this;

    private Provider<FoodPartialPaymentContract$View> provideViewProvider;

    private FoodPartialPaymentComponentImpl(
        FoodPartialPaymentMvpModule foodPartialPaymentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.foodPartialPaymentMvpModule = foodPartialPaymentMvpModuleParam;
      // The module field is assigned before initialize; the provider built there reads it only
      // when get() is first called.
      initialize(foodPartialPaymentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodPartialPaymentMvpModule foodPartialPaymentMvpModuleParam,
        final AppComponent appComponentParam) {
      // Wrapping in DoubleCheck caches the first result, so the module's provideView is called
      // once per component, not once per presenter.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FoodPartialPaymentContract$View>(foodPartialPaymentComponentImpl, 0));
    }

    @Override
    public void injectFoodPartialPaymentActivity(FoodPartialPaymentActivity foodPartialPaymentActivity) {
      injectFoodPartialPaymentActivity2(foodPartialPaymentActivity);
    }

    @CanIgnoreReturnValue
    private FoodPartialPaymentActivity injectFoodPartialPaymentActivity2(
        FoodPartialPaymentActivity foodPartialPaymentActivity) {
      // The presenter is created at this point, so each call to injectFoodPartialPaymentActivity
      // gives the activity a distinct presenter instance.
      FoodPartialPaymentActivity_MembersInjector.injectFoodPartialPaymentPresenter(foodPartialPaymentActivity, foodPartialPaymentPresenter());
      return foodPartialPaymentActivity;
    }

    private FoodPartialPaymentPresenter foodPartialPaymentPresenter() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent's getSMBRepository
      // returns null.
      return new FoodPartialPaymentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FoodPartialPaymentComponentImpl foodPartialPaymentComponentImpl;

      private final int id;

      SwitchingProvider(FoodPartialPaymentComponentImpl foodPartialPaymentComponentImpl, int id) {
        this.foodPartialPaymentComponentImpl = foodPartialPaymentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0, assigned in initialize, maps to the view binding; an unknown id throws
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentContract$View 
          return (T) FoodPartialPaymentMvpModule_ProvideViewFactory.provideView(foodPartialPaymentComponentImpl.foodPartialPaymentMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
