/*
 * Dagger MembersInjector that sets the presenter field of a puzzle details activity from a
 * Provider. injectMembers asks the provider for an instance on each call; whether that instance is
 * new or shared depends on the scope of the provider's binding.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsPresenter;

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
public final class PuzzleDetailsActivity_MembersInjector implements MembersInjector<PuzzleDetailsActivity> {
  private final Provider<PuzzleDetailsPresenter> presenterProvider;

  public PuzzleDetailsActivity_MembersInjector(Provider<PuzzleDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PuzzleDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so presenter must stay non-private and visible to this package; the
  // annotation records the exact field it fills.
  @InjectedFieldSignature("ae.quavivik.smiles.playwin.puzzle.PuzzleDetailsActivity.presenter")
  public static void injectPresenter(PuzzleDetailsActivity instance,
      PuzzleDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
