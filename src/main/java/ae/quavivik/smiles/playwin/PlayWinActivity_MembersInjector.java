/*
 * Writes a PlayWinPresenter into PlayWinActivity's package-visible field. injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectPlayWinPresenter, which
 * can also be called directly with a presenter already at hand.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.PlayWinPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlayWinActivity_MembersInjector implements MembersInjector<PlayWinActivity> {
  private final Provider<PlayWinPresenter> playWinPresenterProvider;

  public PlayWinActivity_MembersInjector(Provider<PlayWinPresenter> playWinPresenterProvider) {
    this.playWinPresenterProvider = playWinPresenterProvider;
  }

  @Override
  public void injectMembers(PlayWinActivity instance) {
    // The provider decides whether each call yields a new or a shared presenter.
    injectPlayWinPresenter(instance, playWinPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.PlayWinActivity.playWinPresenter")
  public static void injectPlayWinPresenter(PlayWinActivity instance,
      PlayWinPresenter playWinPresenter) {
    instance.playWinPresenter = playWinPresenter;
  }
}
