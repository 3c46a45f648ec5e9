/*
 * Injects a PlayWinFragmentPresenter into a PlayWinFragment. Builder gathers a
 * PlayWinFragmentMvpModule and an AppComponent and refuses to build if either is absent.
 * PlayWinFragmentComponentImpl keeps both. Each injection makes a new presenter from the
 * getSMBRepository() result and a view. The view source is wrapped in DoubleCheck, so the module's
 * provideView runs at most once for the component, and all fragments it injects share that view.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PlayWinFragment;
import ae.quavivik.smiles.playwin.PlayWinFragment_MembersInjector;
import ae.quavivik.smiles.playwin.di.module.PlayWinFragmentMvpModule;
import ae.quavivik.smiles.playwin.di.module.PlayWinFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentContract;
import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentPresenter;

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
    "KotlinInternalInJava"
})
public final class DaggerPlayWinFragmentComponent {
  // The Builder constructor is private, so callers must come through here.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PlayWinFragmentMvpModule playWinFragmentMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module raises NullPointerException here rather than surfacing later in build().
     */
    public Builder playWinFragmentMvpModule(PlayWinFragmentMvpModule playWinFragmentMvpModule) {
      this.playWinFragmentMvpModule = Preconditions.checkNotNull(playWinFragmentMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Verifies the module and then AppComponent; a missing one throws IllegalStateException naming
     * its class. Calling build() again yields an independent component with its own cached view.
     */
    public PlayWinFragmentComponent build() {
      Preconditions.checkBuilderRequirement(playWinFragmentMvpModule, PlayWinFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PlayWinFragmentComponentImpl(playWinFragmentMvpModule, appComponent);
    }
  }

  private static final class PlayWinFragmentComponentImpl implements PlayWinFragmentComponent {
    private final PlayWinFragmentComponentImpl playWinFragmentComponentImpl = this;

    private final AppComponent appComponent;

    private final PlayWinFragmentMvpModule playWinFragmentMvpModule;

    /**
     * Assigned in initialize(); injection dereferences it, so it must be set before any inject
     * call, which the constructor ensures.
     */
    private Provider<PlayWinFragmentContract.View> provideViewProvider;

    private PlayWinFragmentComponentImpl(PlayWinFragmentMvpModule playWinFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.playWinFragmentMvpModule = playWinFragmentMvpModuleParam;
      // Placed after the field assignments; the provider built here reads playWinFragmentMvpModule
      // only on its first get(), and that field must be set by then.
      initialize(playWinFragmentMvpModuleParam, appComponentParam);

    }

    private PlayWinFragmentPresenter playWinFragmentPresenter() {
      // Each call returns a distinct presenter. A null repository from AppComponent throws
      // NullPointerException through checkNotNullFromComponent, and the view argument is the
      // instance memoized by DoubleCheck.
      return new PlayWinFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayWinFragmentMvpModule playWinFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck memoizes the first view the id 0 provider returns, so later calls skip the
      // module.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PlayWinFragmentContract.View>(playWinFragmentComponentImpl, 0));
    }

    @Override
    public void injectPlayWinFragment(PlayWinFragment target) {
      injectPlayWinFragment2(target);
    }

    @CanIgnoreReturnValue
    private PlayWinFragment injectPlayWinFragment2(PlayWinFragment instance) {
      // A second fragment injected by this component gets its own presenter but receives the same
      // view object as the first.
      PlayWinFragment_MembersInjector.injectPlayWinFragmentPresenter(instance, playWinFragmentPresenter());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PlayWinFragmentComponentImpl playWinFragmentComponentImpl;

      private final int id;

      SwitchingProvider(PlayWinFragmentComponentImpl playWinFragmentComponentImpl, int id) {
        this.playWinFragmentComponentImpl = playWinFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id chosen in initialize() picks the branch; 0 is the only one in use.
        switch (id) {
          case 0: // ae.quavivik.smiles.playwin.mvp.PlayWinFragmentContract.View 
          return (T) PlayWinFragmentMvpModule_ProvideViewFactory.provideView(playWinFragmentComponentImpl.playWinFragmentMvpModule);

          // Reached only if a provider was created with an id other than 0; the AssertionError
          // reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
