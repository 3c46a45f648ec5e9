/*
 * Writes a PlayWinFragmentPresenter into PlayWinFragment's package-visible field. injectMembers
 * asks the provider for a presenter on each call and hands it to the static
 * injectPlayWinFragmentPresenter; the assignment replaces any presenter set before.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlayWinFragment_MembersInjector implements MembersInjector<PlayWinFragment> {
  private final Provider<PlayWinFragmentPresenter> playWinFragmentPresenterProvider;

  public PlayWinFragment_MembersInjector(
      Provider<PlayWinFragmentPresenter> playWinFragmentPresenterProvider) {
    this.playWinFragmentPresenterProvider = playWinFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(PlayWinFragment instance) {
    // The provider decides whether each call yields a new or a shared presenter, so injecting
    // twice may replace the field with a different one.
    injectPlayWinFragmentPresenter(instance, playWinFragmentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.PlayWinFragment.playWinFragmentPresenter")
  public static void injectPlayWinFragmentPresenter(PlayWinFragment instance,
      PlayWinFragmentPresenter playWinFragmentPresenter) {
    instance.playWinFragmentPresenter = playWinFragmentPresenter;
  }
}
