/*
 * Hands BadgeDetailsActivity its presenter: injectMembers takes a presenter from the provider and
 * writes it straight into the activity's package-private field.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.BadgeDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BadgeDetailsActivity_MembersInjector implements MembersInjector<BadgeDetailsActivity> {
  @Override
  public void injectMembers(BadgeDetailsActivity instance) {
    // Calls get on the provider for every injection, so whether each activity receives a new
    // presenter depends on that provider.
    injectBadgeDetailsPresenter(instance, badgeDetailsPresenterProvider.get());
  }

  private final Provider<BadgeDetailsPresenter> badgeDetailsPresenterProvider;

  public BadgeDetailsActivity_MembersInjector(
      Provider<BadgeDetailsPresenter> badgeDetailsPresenterProvider) {
    this.badgeDetailsPresenterProvider = badgeDetailsPresenterProvider;
  }

  public static MembersInjector<BadgeDetailsActivity> create(
      Provider<BadgeDetailsPresenter> badgeDetailsPresenterProvider) {
    return new BadgeDetailsActivity_MembersInjector(badgeDetailsPresenterProvider);
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.BadgeDetailsActivity.badgeDetailsPresenter")
  public static void injectBadgeDetailsPresenter(BadgeDetailsActivity instance,
      BadgeDetailsPresenter badgeDetailsPresenter) {
    // A plain field write with no null check, callable on its own without an injector instance.
    instance.badgeDetailsPresenter = badgeDetailsPresenter;
  }

}
