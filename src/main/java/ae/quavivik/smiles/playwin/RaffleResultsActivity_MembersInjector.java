/*
 * Supplies a RaffleResultsActivity with its presenter. A Provider handed in at construction is
 * asked for a RaffleResultsPresenter each time injectMembers runs, and the static helper writes
 * that value straight into the activity's field.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.playwin.mvp.RaffleResultsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RaffleResultsActivity_MembersInjector implements MembersInjector<RaffleResultsActivity> {
  private final Provider<RaffleResultsPresenter> raffleResultsPresenterProvider;

  public RaffleResultsActivity_MembersInjector(Provider<RaffleResultsPresenter> raffleResultsPresenterProvider) {
    this.raffleResultsPresenterProvider = raffleResultsPresenterProvider;
  }

  @Override
  public void injectMembers(RaffleResultsActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on how the provider is
    // scoped.
    injectRaffleResultsPresenter(instance, raffleResultsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.playwin.RaffleResultsActivity.raffleResultsPresenter")
  public static void injectRaffleResultsPresenter(RaffleResultsActivity instance,
      RaffleResultsPresenter raffleResultsPresenter) {
    instance.raffleResultsPresenter = raffleResultsPresenter;
  }
}
