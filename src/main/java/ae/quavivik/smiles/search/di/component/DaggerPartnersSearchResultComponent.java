/*
 * Assembles the dependencies that give PartnersSearchResultActivity its presenter. A Builder
 * collects the MVP module and the app-wide component, and both must be set before build. The built
 * graph wraps the module's view provision in a DoubleCheck, so the view is created once per
 * component. A new presenter is made on every injection from the app component's SMB repository
 * and that cached view. SwitchingProvider serves provision requests by integer id.
 */
package ae.quavivik.smiles.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.search.PartnersSearchResultActivity;
import ae.quavivik.smiles.search.PartnersSearchResultActivity_MembersInjector;
import ae.quavivik.smiles.search.di.module.PartnersSearchResultMvpModule;
import ae.quavivik.smiles.search.di.module.PartnersSearchResultMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.search.mvp.PartnersSearchResultContract$View;
import ae.quavivik.smiles.search.mvp.PartnersSearchResultPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPartnersSearchResultComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PartnersSearchResultMvpModule partnersSearchResultMvpModule;

    private Builder() {
    }

    public PartnersSearchResultComponent build() {
      // build throws IllegalStateException if either setter was never called, and the module check
      // runs first.
      Preconditions.checkBuilderRequirement(partnersSearchResultMvpModule, PartnersSearchResultMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PartnersSearchResultComponentImpl(partnersSearchResultMvpModule, appComponent);
    }

    public Builder partnersSearchResultMvpModule(
        PartnersSearchResultMvpModule partnersSearchResultMvpModule) {
      // A null module is rejected here, when it is set, rather than later at build time.
      this.partnersSearchResultMvpModule = Preconditions.checkNotNull(partnersSearchResultMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class PartnersSearchResultComponentImpl implements PartnersSearchResultComponent {
    private final PartnersSearchResultMvpModule partnersSearchResultMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is handed to SwitchingProvider so the provider can read the module
     * field.
     */
    private final PartnersSearchResultComponentImpl partnersSearchResultComponentImpl = this;

    private Provider<PartnersSearchResultContract$View> provideViewProvider;

    private PartnersSearchResultComponentImpl(
        PartnersSearchResultMvpModule partnersSearchResultMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.partnersSearchResultMvpModule = partnersSearchResultMvpModuleParam;
      // The provider made in initialize reads the module field only on its first get, not during
      // construction.
      initialize(partnersSearchResultMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PartnersSearchResultMvpModule partnersSearchResultMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first result, so every presenter built by this component gets the
      // same view instance.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PartnersSearchResultContract$View>(partnersSearchResultComponentImpl, 0));
    }

    @Override
    public void injectPartnersSearchResultActivity(
        PartnersSearchResultActivity partnersSearchResultActivity) {
      injectPartnersSearchResultActivity2(partnersSearchResultActivity);
    }

    @CanIgnoreReturnValue
    private PartnersSearchResultActivity injectPartnersSearchResultActivity2(
        PartnersSearchResultActivity instance) {
      // Each injection constructs a fresh presenter; injecting twice gives two presenters that
      // share one view.
      PartnersSearchResultActivity_MembersInjector.injectPartnersSearchResultPresenter(instance, partnersSearchResultPresenter());
      return instance;
    }

    private PartnersSearchResultPresenter partnersSearchResultPresenter() {
      // checkNotNullFromComponent throws if the app component returns a null repository.
      return new PartnersSearchResultPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PartnersSearchResultComponentImpl partnersSearchResultComponentImpl;

      private final int id;

      SwitchingProvider(PartnersSearchResultComponentImpl partnersSearchResultComponentImpl,
          int id) {
        this.partnersSearchResultComponentImpl = partnersSearchResultComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // initialize creates only id 0, so the default branch raises AssertionError for any other
        // id.
        switch (id) {
          case 0: // ae.quavivik.smiles.search.mvp.PartnersSearchResultContract.View 
          return (T) PartnersSearchResultMvpModule_ProvideViewFactory.provideView(partnersSearchResultComponentImpl.partnersSearchResultMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
