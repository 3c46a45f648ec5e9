/*
 * Builds the object graph that gives the subscription fragment its presenter. A caller gets a
 * Builder from builder(), supplies both the module and the AppComponent, and then calls build().
 * On each inject call, the resulting component creates a new presenter from the app component's
 * repository and the view held by the module. The view goes through a switching provider wrapped
 * in DoubleCheck, so it is resolved once per component and then reused, while the presenter itself
 * is never cached.
 */
package ae.quavivik.smiles.smilessubscription.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment_MembersInjector;
import ae.quavivik.smiles.smilessubscription.di.module.SmilesSubscriptionMvpModule;
import ae.quavivik.smiles.smilessubscription.di.module.SmilesSubscriptionMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionContract$View;
import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionPresenter;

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
public final class DaggerSmilesSubscriptionComponent {
  // Each call returns a new Builder with neither dependency set, so builders never share state.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SmilesSubscriptionMvpModule smilesSubscriptionMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws at once from checkNotNull instead of at build time; calling a setter
     * again replaces the earlier value.
     */
    public Builder smilesSubscriptionMvpModule(
        SmilesSubscriptionMvpModule smilesSubscriptionMvpModule) {
      this.smilesSubscriptionMvpModule = Preconditions.checkNotNull(smilesSubscriptionMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both dependencies are required: checkBuilderRequirement throws if either setter was never
     * called, so a missing dependency fails here rather than on the first injection.
     */
    public SmilesSubscriptionComponent build() {
      Preconditions.checkBuilderRequirement(smilesSubscriptionMvpModule, SmilesSubscriptionMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SmilesSubscriptionComponentImpl(smilesSubscriptionMvpModule, appComponent);
    }
  }

  private static final class SmilesSubscriptionComponentImpl implements SmilesSubscriptionComponent {
    private final SmilesSubscriptionMvpModule smilesSubscriptionMvpModule;

    private final AppComponent appComponent;

    /**
     * This self-reference is handed to SwitchingProvider so that the provider can later read this
     * instance's module field.
     */
    private final SmilesSubscriptionComponentImpl smilesSubscriptionComponentImpl = this;

    private Provider<SmilesSubscriptionContract$View> provideViewProvider;

    private SmilesSubscriptionComponentImpl(
        SmilesSubscriptionMvpModule smilesSubscriptionMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.smilesSubscriptionMvpModule = smilesSubscriptionMvpModuleParam;
      initialize(smilesSubscriptionMvpModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SmilesSubscriptionMvpModule smilesSubscriptionMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the provider, so the module's provideView() runs on the first get()
      // and every later get() returns that same view; id 0 selects the view case in
      // SwitchingProvider.get().
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<SmilesSubscriptionContract$View>(smilesSubscriptionComponentImpl, 0));
    }

    @Override
    public void injectSmilesSubscriptionFragment(SmilesSubscriptionFragment fragment) {
      injectSmilesSubscriptionFragment2(fragment);
    }

    @CanIgnoreReturnValue
    private SmilesSubscriptionFragment injectSmilesSubscriptionFragment2(
        SmilesSubscriptionFragment instance) {
      // Writes the presenter into the fragment through its members injector; the public inject
      // method discards the returned fragment.
      SmilesSubscriptionFragment_MembersInjector.injectSmilesSubscriptionPresenter(instance, smilesSubscriptionPresenter());
      return instance;
    }

    private SmilesSubscriptionPresenter smilesSubscriptionPresenter() {
      // A new presenter is built on every injection, and checkNotNullFromComponent throws if
      // AppComponent returns a null repository; because the view comes from the memoized provider,
      // repeated injections through one component share one view.
      return new SmilesSubscriptionPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Resolves a binding by integer id, reading module state through the component reference only
     * when get() is called; id 0 is the only one defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SmilesSubscriptionComponentImpl smilesSubscriptionComponentImpl;

      private final int id;

      SwitchingProvider(SmilesSubscriptionComponentImpl smilesSubscriptionComponentImpl, int id) {
        this.smilesSubscriptionComponentImpl = smilesSubscriptionComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionContract$View
          return (T) SmilesSubscriptionMvpModule_ProvideViewFactory.provideView(smilesSubscriptionComponentImpl.smilesSubscriptionMvpModule);

          // Any other id has no binding, so get() fails with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
