/*
 * Wires a TravelActivity's presenter using Dagger's runtime helpers. The Builder collects a
 * TravelMvpModule and an AppComponent, and build() checks that both were set before handing them
 * to TravelComponentImpl. The component's constructor immediately wraps the module's view in a
 * cached provider. Each injectTravelActivity call then builds a fresh TravelPresenter from the
 * AppComponent's SMB repository and that cached view, and sets it on the activity through
 * TravelActivity_MembersInjector.
 */
package ae.quavivik.smiles.travel.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.travel.TravelActivity;
import ae.quavivik.smiles.travel.TravelActivity_MembersInjector;
import ae.quavivik.smiles.travel.di.module.TravelMvpModule;
import ae.quavivik.smiles.travel.di.module.TravelMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.travel.mvp.TravelContract$View;
import ae.quavivik.smiles.travel.mvp.TravelPresenter;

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
public final class DaggerTravelComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelMvpModule travelMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder travelMvpModule(TravelMvpModule travelMvpModule) {
      // checkNotNull throws at once on null, so a bad argument fails at the setter rather than
      // later inside the component.
      this.travelMvpModule = Preconditions.checkNotNull(travelMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TravelComponent build() {
      // Both inputs are required and have no defaults; checkBuilderRequirement throws
      // IllegalStateException naming the class whose setter was never called.
      Preconditions.checkBuilderRequirement(travelMvpModule, TravelMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TravelComponentImpl(travelMvpModule, appComponent);
    }
  }

  private static final class TravelComponentImpl implements TravelComponent {
    private final TravelMvpModule travelMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference given to SwitchingProvider so the provider can read this instance's
     * travelMvpModule field.
     */
    private final TravelComponentImpl travelComponentImpl = this;

    private Provider<TravelContract$View> provideViewProvider;

    private TravelComponentImpl(TravelMvpModule travelMvpModuleParam,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.travelMvpModule = travelMvpModuleParam;
      initialize(travelMvpModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TravelMvpModule travelMvpModuleParam,
        final AppComponent appComponentParam) {

      // DoubleCheck keeps the first value it gets, so every presenter built by this component
      // shares one view instance, in line with the module's @ActivityScope.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<TravelContract$View>(travelComponentImpl, 0));

    }

    @Override
    public void injectTravelActivity(TravelActivity travelActivity) {
      injectTravelActivity2(travelActivity);
    }

    @CanIgnoreReturnValue
    private TravelActivity injectTravelActivity2(TravelActivity instance) {
      // A new presenter is created on every call; injecting the same activity twice replaces its
      // presenter with a second instance.
      TravelActivity_MembersInjector.injectTravelPresenter(instance, travelPresenter());
      return instance;
    }

    private TravelPresenter travelPresenter() {
      // checkNotNullFromComponent throws if AppComponent returns a null repository, so this path
      // never passes null to the presenter.
      return new TravelPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TravelComponentImpl travelComponentImpl;

      private final int id;

      SwitchingProvider(TravelComponentImpl travelComponentImpl, int id) {
        this.travelComponentImpl = travelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the only binding here; any other id fails fast with an AssertionError carrying
        // that id.
        switch (id) {
          case 0: // ae.quavivik.smiles.travel.mvp.TravelContract$View 
          return (T) TravelMvpModule_ProvideViewFactory.provideView(travelComponentImpl.travelMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
