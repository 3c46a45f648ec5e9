/*
 * Fills the choose-programs activity's presenter field for dependency injection. create wraps a
 * Provider in an injector. Each injectMembers call takes one presenter from that provider and
 * passes it to the static helper, which assigns the package-private field directly, so the helper
 * only works from this package. The InjectedFieldSignature annotation names the field being
 * written.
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
public final class ChooseProgramsToAddActivity_MembersInjector implements MembersInjector<ChooseProgramsToAddActivity> {
  private final Provider<LoyaltyProgramsListPresenter> membershipLandingPagePresenterProvider;

  public ChooseProgramsToAddActivity_MembersInjector(Provider<LoyaltyProgramsListPresenter> membershipLandingPagePresenterProvider) {
    this.membershipLandingPagePresenterProvider = membershipLandingPagePresenterProvider;
  }

  public static MembersInjector<ChooseProgramsToAddActivity> create(Provider<LoyaltyProgramsListPresenter> membershipLandingPagePresenterProvider) {
    return new ChooseProgramsToAddActivity_MembersInjector(membershipLandingPagePresenterProvider);
  }

  @Override
  public void injectMembers(ChooseProgramsToAddActivity instance) {
    // get() is called once per injectMembers call; whether that returns a new presenter depends on
    // how the provider is scoped.
    injectMembershipLandingPagePresenter(instance, membershipLandingPagePresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity.membershipLandingPagePresenter")
  public static void injectMembershipLandingPagePresenter(ChooseProgramsToAddActivity instance,
      LoyaltyProgramsListPresenter membershipLandingPagePresenter) {
    instance.membershipLandingPagePresenter = membershipLandingPagePresenter;
  }
}
