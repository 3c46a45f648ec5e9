/*
 * Supplies the details view from its module and rejects a null result. The component calls the
 * static method through its own caching provider, so this factory's get, which asks the module
 * again on each call, does no caching itself.
 */
package ae.quavivik.smiles.playwin.puzzle.di.module;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PuzzleDetailsMvpModule_ProvideViewFactory implements Factory<PuzzleDetailsContract.View> {
  private final PuzzleDetailsMvpModule module;

  public PuzzleDetailsMvpModule_ProvideViewFactory(PuzzleDetailsMvpModule module) {
    this.module = module;
  }

  @Override
  public PuzzleDetailsContract.View get() {
    return provideView(module);
  }

  // Throws a NullPointerException if the module returns null, so a missing view fails at injection
  // and not at first use.
  public static PuzzleDetailsContract.View provideView(PuzzleDetailsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
