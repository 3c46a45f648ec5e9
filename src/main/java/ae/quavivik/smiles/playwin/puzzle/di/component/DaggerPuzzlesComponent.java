/*
 * Builds the graph that gives a PuzzleFragment its presenter. A builder takes the module that
 * holds the view and the app-wide component, and build fails unless both are set. The view goes
 * through a caching provider, so repeat injections reuse it, while each injection creates a new
 * presenter from the app component's repository and that view. A null view or repository surfaces
 * only when a fragment is injected.
 */
package ae.quavivik.smiles.playwin.puzzle.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.puzzle.PuzzleFragment;
import ae.quavivik.smiles.playwin.puzzle.PuzzleFragment_MembersInjector;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzlesMvpModule;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzlesMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesContract;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesPresenter;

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
public final class DaggerPuzzlesComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PuzzlesMvpModule puzzlesMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing module shows up at the setter rather than in build.
     */
    public Builder puzzlesMvpModule(PuzzlesMvpModule puzzlesMvpModule) {
      this.puzzlesMvpModule = Preconditions.checkNotNull(puzzlesMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws when the module or app component is unset.
     */
    public PuzzlesComponent build() {
      Preconditions.checkBuilderRequirement(puzzlesMvpModule, PuzzlesMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PuzzlesComponentImpl(puzzlesMvpModule, appComponent);
    }
  }

  private static final class PuzzlesComponentImpl implements PuzzlesComponent {
    private final PuzzlesMvpModule puzzlesMvpModule;

    private final AppComponent appComponent;

    /**
     * Lets the SwitchingProvider read this component's module.
     */
    private final PuzzlesComponentImpl puzzlesComponentImpl = this;

    private Provider<PuzzlesContract.View> provideViewProvider;

    private PuzzlesComponentImpl(PuzzlesMvpModule puzzlesMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.puzzlesMvpModule = puzzlesMvpModuleParam;
      initialize(puzzlesMvpModuleParam, appComponentParam);
    }

    /**
     * Each call constructs a new presenter; the app component's repository must not be null or
     * this throws.
     */
    private PuzzlesPresenter puzzlesPresenter() {
      return new PuzzlesPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    private void initialize(final PuzzlesMvpModule puzzlesMvpModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first value, so the module's view is fetched at most once for this
      // component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<PuzzlesContract.View>(puzzlesComponentImpl, 0));
    }

    @Override
    public void injectPuzzleFragment(PuzzleFragment puzzleFragment) {
      injectPuzzleFragment2(puzzleFragment);
    }

    @CanIgnoreReturnValue
    private PuzzleFragment injectPuzzleFragment2(PuzzleFragment instance) {
      PuzzleFragment_MembersInjector.injectPresenter(instance, puzzlesPresenter());
      return instance;
    }

    /**
     * Dispatches on id to the matching binding; id 0 is the view.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final PuzzlesComponentImpl puzzlesComponentImpl;

      private final int id;

      SwitchingProvider(PuzzlesComponentImpl puzzlesComponentImpl, int id) {
        this.puzzlesComponentImpl = puzzlesComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id == 0) {
          return (T) PuzzlesMvpModule_ProvideViewFactory.provideView(puzzlesComponentImpl.puzzlesMvpModule);
        }
        // Unknown ids fail loudly with an AssertionError.
        throw new AssertionError(id);
      }
    }
  }
}
