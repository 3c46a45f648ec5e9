/*
 * Builds the dependency graph that gives a delivery-to-pickup activity its presenter. Callers get
 * a Builder, supply both a DeliveryToPickMvpModule and an AppComponent, and then call build. Each
 * setter rejects null, and build throws if either setter was skipped. Every injection creates a
 * new presenter from the app component's SMB repository and a view obtained from the module. That
 * view comes through a DoubleCheck provider, so all presenters made by one component share the
 * same view instance.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.DeliveryToPickupActivity;
import ae.quavivik.smiles.mamba.ordertracking.DeliveryToPickupActivity_MembersInjector;
import ae.quavivik.smiles.mamba.ordertracking.di.module.DeliveryToPickMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.di.module.DeliveryToPickMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDeliveryToPickUpComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeliveryToPickMvpModule deliveryToPickMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder deliveryToPickMvpModule(DeliveryToPickMvpModule deliveryToPickMvpModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // later at build.
      this.deliveryToPickMvpModule = Preconditions.checkNotNull(deliveryToPickMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeliveryToPickUpComponent build() {
      // Throws IllegalStateException if this setter was never called. The two setters may be
      // called in either order.
      Preconditions.checkBuilderRequirement(deliveryToPickMvpModule, DeliveryToPickMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryToPickUpComponentImpl(deliveryToPickMvpModule, appComponent);
    }
  }

  private static final class DeliveryToPickUpComponentImpl implements DeliveryToPickUpComponent {
    private final DeliveryToPickMvpModule deliveryToPickMvpModule;

    private final AppComponent appComponent;

    /**
     * This self reference is handed to the switching provider so that it can reach the module
     * field.
     */
    private final DeliveryToPickUpComponentImpl deliveryToPickUpComponentImpl = this;

    /**
     * Set by initialize, which the constructor calls only after both fields are stored.
     */
    private Provider<DeliveryToPickUpContract$View> provideViewProvider;

    private DeliveryToPickUpComponentImpl(DeliveryToPickMvpModule deliveryToPickMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.deliveryToPickMvpModule = deliveryToPickMvpModuleParam;
      initialize(deliveryToPickMvpModuleParam, appComponentParam);
    }

    private DeliveryToPickUpPresenter deliveryToPickUpPresenter() {
      // Builds a fresh presenter on every call, while the view comes from the cached provider. A
      // null repository from the app component throws NullPointerException here.
      return new DeliveryToPickUpPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final DeliveryToPickMvpModule deliveryToPickMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result in a thread-safe way, so the module's provideView runs
      // only on the first get.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryToPickUpContract$View>(deliveryToPickUpComponentImpl, 0));
    }

    @Override
    public void injectOrderTrackingActivity(DeliveryToPickupActivity deliveryToPickupActivity) {
      // Delegates to the private injector, so every call builds a new presenter for the given
      // activity.
      injectDeliveryToPickupActivity(deliveryToPickupActivity);
    }

    @CanIgnoreReturnValue
    private DeliveryToPickupActivity injectDeliveryToPickupActivity(
        DeliveryToPickupActivity instance) {
      // Writes the presenter into the activity through its generated members injector.
      DeliveryToPickupActivity_MembersInjector.injectPresenter(instance, deliveryToPickUpPresenter());
      return instance;
    }

    /**
     * Maps an integer id to a binding. Id 0 is the module's view, and any other id raises
     * AssertionError.
     */
    private static final class SwitchingProvider<T extends Object> implements Provider<T> {
      private final DeliveryToPickUpComponentImpl deliveryToPickUpComponentImpl;

      private final int id;

      SwitchingProvider(DeliveryToPickUpComponentImpl deliveryToPickUpComponentImpl, int id) {
        this.deliveryToPickUpComponentImpl = deliveryToPickUpComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpContract$View 
          // The module field is read at get time, which is after the constructor has stored it.
          return (T) DeliveryToPickMvpModule_ProvideViewFactory.provideView(deliveryToPickUpComponentImpl.deliveryToPickMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
