/*
 * Hands BadgesFragment its presenter by taking one from the provider on every injectMembers call
 * and writing it into the fragment's @Inject field.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.BadgesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BadgesFragment_MembersInjector implements MembersInjector<BadgesFragment> {
  @Override
  public void injectMembers(BadgesFragment instance) {
    injectBadgesPresenter(instance, badgesPresenterProvider.get());
  }

  private final Provider<BadgesPresenter> badgesPresenterProvider;

  public BadgesFragment_MembersInjector(Provider<BadgesPresenter> badgesPresenterProvider) {
    this.badgesPresenterProvider = badgesPresenterProvider;
  }

  public static MembersInjector<BadgesFragment> create(
      Provider<BadgesPresenter> badgesPresenterProvider) {
    return new BadgesFragment_MembersInjector(badgesPresenterProvider);
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.BadgesFragment.badgesPresenter")
  public static void injectBadgesPresenter(BadgesFragment instance,
      BadgesPresenter badgesPresenter) {
    // A plain field write, also callable statically without an injector instance.
    instance.badgesPresenter = badgesPresenter;
  }

}
