/*
 * Builds the graph that gives a PuzzleDetailsActivity its presenter. A builder collects the module
 * that holds the view and the app-wide component, and build refuses to go on unless both were
 * given. The component wraps the module's view in a caching provider, so each injection reuses the
 * same view, while every injection makes a fresh presenter from the app component's repository and
 * that view. Injection can only follow a successful build, and a null view or repository fails at
 * injection time rather than at build.
 */
package ae.quavivik.smiles.playwin.puzzle.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.puzzle.PuzzleDetailsActivity;
import ae.quavivik.smiles.playwin.puzzle.PuzzleDetailsActivity_MembersInjector;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzleDetailsMvpModule;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzleDetailsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsContract;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsPresenter;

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
public final class DaggerPuzzleDetailsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PuzzleDetailsMvpModule puzzleDetailsMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws here at once, not later in build.
     */
    public Builder puzzleDetailsMvpModule(PuzzleDetailsMvpModule puzzleDetailsMvpModule) {
      this.puzzleDetailsMvpModule = Preconditions.checkNotNull(puzzleDetailsMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called, so a half-configured component can never be
     * created.
     */
    public PuzzleDetailsComponent build() {
      Preconditions.checkBuilderRequirement(puzzleDetailsMvpModule, PuzzleDetailsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PuzzleDetailsComponentImpl(puzzleDetailsMvpModule, appComponent);
    }
  }

  private static final class PuzzleDetailsComponentImpl implements PuzzleDetailsComponent {
    private final PuzzleDetailsMvpModule puzzleDetailsMvpModule;

    private final AppComponent appComponent;

    /**
     * Self-reference handed to SwitchingProvider so it can reach the module without a direct field
     * on the provider.
     */
    private final PuzzleDetailsComponentImpl puzzleDetailsComponentImpl = this;

    /**
     * Assigned in initialize from the constructor, so it is never null once the component exists.
     */
    private Provider<PuzzleDetailsContract.View> provideViewProvider;

    private PuzzleDetailsComponentImpl(PuzzleDetailsMvpModule puzzleDetailsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.puzzleDetailsMvpModule = puzzleDetailsMvpModuleParam;
      initialize(puzzleDetailsMvpModuleParam, appComponentParam);
    }

    /**
     * Builds a new presenter on every call, with no caching; a null repository from the app
     * component throws here.
     */
    private PuzzleDetailsPresenter puzzleDetailsPresenter() {
      return new PuzzleDetailsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final PuzzleDetailsMvpModule puzzleDetailsMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value from the SwitchingProvider, so the module is asked for
      // its view at most once for this component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PuzzleDetailsContract.View>(puzzleDetailsComponentImpl, 0));
    }

    @Override
    public void injectPuzzleDetailsActivity(PuzzleDetailsActivity puzzleDetailsActivity) {
      injectPuzzleDetailsActivity2(puzzleDetailsActivity);
    }

    /**
     * Returns the instance for chaining, but the public inject method ignores it.
     */
    @CanIgnoreReturnValue
    private PuzzleDetailsActivity injectPuzzleDetailsActivity2(
        PuzzleDetailsActivity instance) {
      PuzzleDetailsActivity_MembersInjector.injectPresenter(instance, puzzleDetailsPresenter());
      return instance;
    }

    /**
     * Chooses the binding by id; only id 0, the view, is defined here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PuzzleDetailsComponentImpl puzzleDetailsComponentImpl;

      private final int id;

      SwitchingProvider(PuzzleDetailsComponentImpl puzzleDetailsComponentImpl, int id) {
        this.puzzleDetailsComponentImpl = puzzleDetailsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id == 0) {
          return (T) PuzzleDetailsMvpModule_ProvideViewFactory.provideView(puzzleDetailsComponentImpl.puzzleDetailsMvpModule);
        }
        // Any other id reaches this line and fails with an AssertionError carrying that id.
        throw new AssertionError(id);
      }
    }
  }
}
