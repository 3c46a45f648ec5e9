/*
 * Dagger MembersInjector that fills the puzzle list fragment's presenter field from a Provider,
 * asking it for an instance each time injectMembers runs.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PuzzleFragment_MembersInjector implements MembersInjector<PuzzleFragment> {
  private final Provider<PuzzlesPresenter> presenterProvider;

  public PuzzleFragment_MembersInjector(Provider<PuzzlesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PuzzleFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so PuzzleFragment.presenter must stay visible to this package; the
  // annotation names the exact field it fills.
  @InjectedFieldSignature("ae.quavivik.smiles.playwin.puzzle.PuzzleFragment.presenter")
  public static void injectPresenter(PuzzleFragment instance, PuzzlesPresenter presenter) {
    instance.presenter = presenter;
  }
}
