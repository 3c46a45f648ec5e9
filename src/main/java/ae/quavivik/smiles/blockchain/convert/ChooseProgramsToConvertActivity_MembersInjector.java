/*
 * Fills the activity's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to the static setter, which writes the field directly; the
 * field is therefore package-private, not private. The activity triggers this through its
 * component in onCreate, before initUI first uses the presenter.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChooseProgramsToConvertActivity_MembersInjector implements MembersInjector<ChooseProgramsToConvertActivity> {
  private final Provider<ChooseProgramToConvertPresenter> membershipLandingPagePresenterProvider;

  public ChooseProgramsToConvertActivity_MembersInjector(Provider<ChooseProgramToConvertPresenter> membershipLandingPagePresenterProvider) {
    this.membershipLandingPagePresenterProvider = membershipLandingPagePresenterProvider;
  }

  public static MembersInjector<ChooseProgramsToConvertActivity> create(Provider<ChooseProgramToConvertPresenter> membershipLandingPagePresenterProvider) {
    return new ChooseProgramsToConvertActivity_MembersInjector(membershipLandingPagePresenterProvider);
  }

  @Override
  public void injectMembers(ChooseProgramsToConvertActivity instance) {
    // The provider is called once per injection, so whether instances are shared depends on the
    // provider's scope.
    injectMembershipLandingPagePresenter(instance, membershipLandingPagePresenterProvider.get());
  }


  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.convert.ChooseProgramsToConvertActivity.membershipLandingPagePresenter")
  public static void injectMembershipLandingPagePresenter(
      ChooseProgramsToConvertActivity instance, ChooseProgramToConvertPresenter membershipLandingPagePresenter) {
    instance.membershipLandingPagePresenter = membershipLandingPagePresenter;
  }
}
