/*
 * Puts a presenter into EarnedRaffleTicketsActivity's injected field. injectMembers asks the
 * provider for a presenter on each call and hands it to the static setter, which assigns the field
 * directly, so that field has to stay visible within the package.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EarnedRaffleTicketsActivity_MembersInjector implements MembersInjector<EarnedRaffleTicketsActivity> {
  @Override
  public void injectMembers(EarnedRaffleTicketsActivity instance) {
    // Calls get() once per injection, so whether instances are shared depends on the provider's
    // scope.
    injectEarnedRaffleTicketsPresenter(instance, earnedRaffleTicketsPresenterProvider.get());
  }

  private final Provider<EarnedRaffleTicketsPresenter> earnedRaffleTicketsPresenterProvider;

  public EarnedRaffleTicketsActivity_MembersInjector(
      Provider<EarnedRaffleTicketsPresenter> earnedRaffleTicketsPresenterProvider) {
    this.earnedRaffleTicketsPresenterProvider = earnedRaffleTicketsPresenterProvider;
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.EarnedRaffleTicketsActivity.earnedRaffleTicketsPresenter")
  public static void injectEarnedRaffleTicketsPresenter(
      EarnedRaffleTicketsActivity instance,
      EarnedRaffleTicketsPresenter earnedRaffleTicketsPresenter) {
    instance.earnedRaffleTicketsPresenter = earnedRaffleTicketsPresenter;
  }
}
