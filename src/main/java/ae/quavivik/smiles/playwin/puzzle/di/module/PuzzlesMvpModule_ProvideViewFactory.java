/*
 * Supplies the puzzles view from its module, throwing when that view is null. Caching happens only
 * in the component's DoubleCheck wrapper; get here asks the module again each time.
 */
package ae.quavivik.smiles.playwin.puzzle.di.module;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PuzzlesMvpModule_ProvideViewFactory implements Factory<PuzzlesContract.View> {
  private final PuzzlesMvpModule module;

  public PuzzlesMvpModule_ProvideViewFactory(PuzzlesMvpModule module) {
    this.module = module;
  }

  @Override
  public PuzzlesContract.View get() {
    return provideView(module);
  }

  // Shared by get and the generated component; a null from the module throws instead of being
  // injected.
  public static PuzzlesContract.View provideView(PuzzlesMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
