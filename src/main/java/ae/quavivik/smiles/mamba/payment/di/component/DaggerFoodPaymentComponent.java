/*
 * Builds and implements FoodPaymentComponent, which supplies a FoodPaymentActivity with its
 * presenter. A Builder takes a FoodPaymentMvpModule and an AppComponent, and build() creates the
 * private implementation. injectPaymentActivity delegates to a private method that creates a new
 * FoodPaymentPresenter from AppComponent's SMB repository and the module's view, then assigns it
 * through FoodPaymentActivity_MembersInjector. The view is obtained once per component instance
 * and reused on later injections.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.FoodPaymentActivity;
import ae.quavivik.smiles.mamba.payment.FoodPaymentActivity_MembersInjector;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPaymentMvpModule;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPaymentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentPresenter;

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
public final class DaggerFoodPaymentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FoodPaymentMvpModule foodPaymentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder foodPaymentMvpModule(FoodPaymentMvpModule foodPaymentMvpModule) {
      // Throws NullPointerException on a null module, so a bad argument fails at the call site.
      this.foodPaymentMvpModule = Preconditions.checkNotNull(foodPaymentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FoodPaymentComponent build() {
      // Each required input must be set before build(); a missing one throws IllegalStateException
      // naming its class.
      Preconditions.checkBuilderRequirement(foodPaymentMvpModule, FoodPaymentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FoodPaymentComponentImpl(foodPaymentMvpModule, appComponent);
    }
  }

  private static final class FoodPaymentComponentImpl implements FoodPaymentComponent {
    private final FoodPaymentMvpModule foodPaymentMvpModule;

    private final AppComponent appComponent;

    /**
     * Self reference given to SwitchingProvider for reading the stored module.
     */
    private final FoodPaymentComponentImpl foodPaymentComponentImpl = this;

    private Provider<FoodPaymentContract$View> provideViewProvider;

    private FoodPaymentComponentImpl(FoodPaymentMvpModule foodPaymentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.foodPaymentMvpModule = foodPaymentMvpModuleParam;
      initialize(foodPaymentMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoodPaymentMvpModule foodPaymentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the view from the first get(), so provideView runs at most once for
      // this component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<FoodPaymentContract$View>(foodPaymentComponentImpl, 0));
    }

    @Override
    public void injectPaymentActivity(FoodPaymentActivity foodPaymentActivity) {
      // The interface method name differs from the private helper's name, but the call simply
      // forwards the activity.
      injectFoodPaymentActivity(foodPaymentActivity);
    }

    @CanIgnoreReturnValue
    private FoodPaymentActivity injectFoodPaymentActivity(FoodPaymentActivity foodPaymentActivity) {
      FoodPaymentActivity_MembersInjector.injectPaymentPresenter(foodPaymentActivity, foodPaymentPresenter());
      return foodPaymentActivity;
    }

    private FoodPaymentPresenter foodPaymentPresenter() {
      // A new presenter is built per injection; a null repository from AppComponent throws
      // NullPointerException here.
      return new FoodPaymentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FoodPaymentComponentImpl foodPaymentComponentImpl;

      private final int id;

      SwitchingProvider(FoodPaymentComponentImpl foodPaymentComponentImpl, int id) {
        this.foodPaymentComponentImpl = foodPaymentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is created in initialize; any other value throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentContract$View 
          return (T) FoodPaymentMvpModule_ProvideViewFactory.provideView(foodPaymentComponentImpl.foodPaymentMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
