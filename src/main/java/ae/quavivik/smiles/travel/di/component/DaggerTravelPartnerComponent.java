/*
 * Builds the object graph for TravelPartnerWebActivity with Dagger's runtime helpers. A caller
 * obtains a Builder, supplies a TravelPartnerMvpModule and the app-wide AppComponent, and calls
 * build(). build() refuses to proceed unless both are present. The resulting
 * TravelPartnerComponentImpl caches the module's view once at construction. Every injection
 * creates a new TravelPartnerPresenter from the AppComponent's SMB repository plus that cached
 * view, and assigns it through TravelPartnerWebActivity_MembersInjector.
 */
package ae.quavivik.smiles.travel.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.travel.TravelPartnerWebActivity;
import ae.quavivik.smiles.travel.TravelPartnerWebActivity_MembersInjector;
import ae.quavivik.smiles.travel.di.module.TravelPartnerMvpModule;
import ae.quavivik.smiles.travel.di.module.TravelPartnerMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.travel.mvp.TravelPartnerContract$View;
import ae.quavivik.smiles.travel.mvp.TravelPartnerPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTravelPartnerComponent {
  // Each call returns an independent Builder; nothing is shared between builders or between the
  // components they produce.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelPartnerMvpModule travelPartnerMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder travelPartnerMvpModule(TravelPartnerMvpModule travelPartnerMvpModule) {
      // A null module is rejected here with a NullPointerException instead of being stored and
      // discovered at build time.
      this.travelPartnerMvpModule = Preconditions.checkNotNull(travelPartnerMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TravelPartnerComponent build() {
      // Order of the two checks decides which missing input is reported first; both end in
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(travelPartnerMvpModule, TravelPartnerMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TravelPartnerComponentImpl(travelPartnerMvpModule, appComponent);
    }
  }

  private static final class TravelPartnerComponentImpl implements TravelPartnerComponent {
    private final TravelPartnerMvpModule travelPartnerMvpModule;

    private final AppComponent appComponent;

    /**
     * Lets SwitchingProvider, a static nested class, reach this instance's travelPartnerMvpModule
     * without an outer-instance reference.
     */
    private final TravelPartnerComponentImpl travelPartnerComponentImpl = this;

    private Provider<TravelPartnerContract$View> provideViewProvider;

    private TravelPartnerComponentImpl(TravelPartnerMvpModule travelPartnerMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.travelPartnerMvpModule = travelPartnerMvpModuleParam;
      initialize(travelPartnerMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TravelPartnerMvpModule travelPartnerMvpModuleParam,
        final AppComponent appComponentParam) {

      // The first get() result is memoised, so repeated injections through this component all see
      // the same view object.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<TravelPartnerContract$View>(travelPartnerComponentImpl, 0));

    }

    @Override
    public void injectClearTripWebActivity(TravelPartnerWebActivity webActivity) {
      // The interface method name injectClearTripWebActivity maps onto
      // injectTravelPartnerWebActivity; changing the interface name requires changing this
      // override too.
      injectTravelPartnerWebActivity(webActivity);
    }

    @CanIgnoreReturnValue
    private TravelPartnerWebActivity injectTravelPartnerWebActivity(TravelPartnerWebActivity instance) {
      // A fresh presenter is created per injection, so the activity never shares a presenter with
      // another activity injected by this component.
      TravelPartnerWebActivity_MembersInjector.injectTravelPartnerPresenter(instance, travelPartnerPresenter());
      return instance;
    }

    private TravelPartnerPresenter travelPartnerPresenter() {
      // The repository is null-checked on the way out of AppComponent; the view comes from the
      // cached provider.
      return new TravelPartnerPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TravelPartnerComponentImpl travelPartnerComponentImpl;

      private final int id;

      SwitchingProvider(TravelPartnerComponentImpl travelPartnerComponentImpl, int id) {
        this.travelPartnerComponentImpl = travelPartnerComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists; an unknown id indicates a mismatched provider and throws an
        // AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.travel.mvp.TravelPartnerContract$View 
          return (T) TravelPartnerMvpModule_ProvideViewFactory.provideView(travelPartnerComponentImpl.travelPartnerMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
