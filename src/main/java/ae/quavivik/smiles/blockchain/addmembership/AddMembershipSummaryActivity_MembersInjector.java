/*
 * Fills the summary activity's presenter field for dependency injection. create wraps a Provider
 * in an injector. Each injectMembers call takes one presenter from that provider and passes it to
 * the static helper, which assigns the package-private field directly, so the helper only works
 * from this package. The InjectedFieldSignature annotation names the field being written.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddMembershipSummaryActivity_MembersInjector implements MembersInjector<AddMembershipSummaryActivity> {
  private final Provider<LoyaltyProgramsListPresenter> addMembershipSummaryPresenterProvider;

  public AddMembershipSummaryActivity_MembersInjector(Provider<LoyaltyProgramsListPresenter> addMembershipSummaryPresenterProvider) {
    this.addMembershipSummaryPresenterProvider = addMembershipSummaryPresenterProvider;
  }

  public static MembersInjector<AddMembershipSummaryActivity> create(Provider<LoyaltyProgramsListPresenter> addMembershipSummaryPresenterProvider) {
    return new AddMembershipSummaryActivity_MembersInjector(addMembershipSummaryPresenterProvider);
  }

  @Override
  public void injectMembers(AddMembershipSummaryActivity instance) {
    // get() is called once per injectMembers call; whether that returns a new presenter depends on
    // how the provider is scoped.
    injectAddMembershipSummaryPresenter(instance, addMembershipSummaryPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.addmembership.AddMembershipSummaryActivity.addMembershipSummaryPresenter")
  public static void injectAddMembershipSummaryPresenter(AddMembershipSummaryActivity instance,
      LoyaltyProgramsListPresenter addMembershipSummaryPresenter) {
    instance.addMembershipSummaryPresenter = addMembershipSummaryPresenter;
  }
}
