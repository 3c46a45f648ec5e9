/*
 * Implements PartnersFragmentComponent. The Builder takes a PartnersFragmentMvpModule and an
 * AppComponent, and build() returns an instance that injects PartnersFragment. Each injection
 * creates a PartnersFragmentPresenter from AppComponent's SMB repository and the fragment contract
 * view. The module provides that view once per component. The presenter is stored into the
 * fragment through PartnersFragment_MembersInjector.
 */
package ae.quavivik.smiles.partners.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partners.PartnersFragment;
import ae.quavivik.smiles.partners.PartnersFragment_MembersInjector;
import ae.quavivik.smiles.partners.di.module.PartnersFragmentMvpModule;
import ae.quavivik.smiles.partners.di.module.PartnersFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.partners.mvp.PartnersFragmentContract;
import ae.quavivik.smiles.partners.mvp.PartnersFragmentPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerPartnersFragmentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PartnersFragmentMvpModule partnersFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder partnersFragmentMvpModule(PartnersFragmentMvpModule partnersFragmentMvpModule) {
      // Null is rejected immediately rather than at build().
      this.partnersFragmentMvpModule = Preconditions.checkNotNull(partnersFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PartnersFragmentComponent build() {
      // Both the module and AppComponent must be set; if either is missing, build() throws
      // IllegalStateException naming it.
      Preconditions.checkBuilderRequirement(partnersFragmentMvpModule, PartnersFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PartnersFragmentComponentImpl(partnersFragmentMvpModule, appComponent);
    }
  }

  private static final class PartnersFragmentComponentImpl implements PartnersFragmentComponent {
    private final AppComponent appComponent;

    private final PartnersFragmentMvpModule partnersFragmentMvpModule;

    /**
     * Lets SwitchingProvider reach the module field of this instance.
     */
    private final PartnersFragmentComponentImpl partnersFragmentComponentImpl = this;

    /**
     * Set by initialize during construction, before any injection uses it.
     */
    private Provider<PartnersFragmentContract.View> provideViewProvider;

    private PartnersFragmentComponentImpl(PartnersFragmentMvpModule partnersFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.partnersFragmentMvpModule = partnersFragmentMvpModuleParam;
      initialize(partnersFragmentMvpModuleParam, appComponentParam);

    }

    private PartnersFragmentPresenter partnersFragmentPresenter() {
      // A new presenter on every call. A null repository from AppComponent throws here, while the
      // view comes from the cached provider.
      return new PartnersFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final PartnersFragmentMvpModule partnersFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck calls provideView on the first get() only, so every presenter this component
      // builds shares one view.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PartnersFragmentContract.View>(partnersFragmentComponentImpl, 0));
    }

    @Override
    public void injectPartnersFragment(PartnersFragment partnersFragment) {
      injectPartnersFragment2(partnersFragment);
    }

    @CanIgnoreReturnValue
    private PartnersFragment injectPartnersFragment2(PartnersFragment instance) {
      // Creates the presenter, then assigns it to the fragment's field.
      PartnersFragment_MembersInjector.injectPartnersFragmentPresenter(instance, partnersFragmentPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PartnersFragmentComponentImpl partnersFragmentComponentImpl;

      private final int id;

      SwitchingProvider(PartnersFragmentComponentImpl partnersFragmentComponentImpl, int id) {
        this.partnersFragmentComponentImpl = partnersFragmentComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // 0 is the only id in use, the one initialize passes; anything else throws AssertionError.
        switch (id) {
          case 0: // ae.quavivik.smiles.partners.mvp.PartnersFragmentContract.View 
          return (T) PartnersFragmentMvpModule_ProvideViewFactory.provideView(partnersFragmentComponentImpl.partnersFragmentMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
