/*
 * Fills a RedeemPointsActivity's presenter field. injectMembers asks the Provider passed to the
 * constructor for a RedeemPointsPresenter and hands it to the static helper, which assigns the
 * field directly.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.RedeemPointsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RedeemPointsActivity_MembersInjector implements MembersInjector<RedeemPointsActivity> {
  private final Provider<RedeemPointsPresenter> redeemPointsPresenterProvider;

  public RedeemPointsActivity_MembersInjector(Provider<RedeemPointsPresenter> redeemPointsPresenterProvider) {
    this.redeemPointsPresenterProvider = redeemPointsPresenterProvider;
  }

  @Override
  public void injectMembers(RedeemPointsActivity instance) {
    // Calls get on each injection, so the provider's scoping decides whether activities share one
    // presenter.
    injectRedeemPointsPresenter(instance, redeemPointsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.RedeemPointsActivity.redeemPointsPresenter")
  public static void injectRedeemPointsPresenter(RedeemPointsActivity instance,
      RedeemPointsPresenter redeemPointsPresenter) {
    instance.redeemPointsPresenter = redeemPointsPresenter;
  }
}
