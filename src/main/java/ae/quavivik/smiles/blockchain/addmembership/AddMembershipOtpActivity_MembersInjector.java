/*
 * Assigns the activity's presenter field from a Provider, fetching one presenter on each
 * injectMembers call. create wraps a provider in a new injector, and the static method can assign
 * a ready presenter directly.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AddMembershipOtpActivity_MembersInjector implements MembersInjector<AddMembershipOtpActivity> {
  @Override
  public void injectMembers(AddMembershipOtpActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the provider's
    // binding.
    injectAddMembershipOtpPresenter(instance, addMembershipOtpPresenterProvider.get());
  }

  private final Provider<AddMembershipOtpPresenter> addMembershipOtpPresenterProvider;

  public AddMembershipOtpActivity_MembersInjector(
      Provider<AddMembershipOtpPresenter> addMembershipOtpPresenterProvider) {
    this.addMembershipOtpPresenterProvider = addMembershipOtpPresenterProvider;
  }

  public static MembersInjector<AddMembershipOtpActivity> create(
      Provider<AddMembershipOtpPresenter> addMembershipOtpPresenterProvider) {
    return new AddMembershipOtpActivity_MembersInjector(addMembershipOtpPresenterProvider);
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity.addMembershipOtpPresenter")
  public static void injectAddMembershipOtpPresenter(AddMembershipOtpActivity instance,
      AddMembershipOtpPresenter addMembershipOtpPresenter) {
    // A direct field write works because the field is package-private and this class shares its
    // package.
    instance.addMembershipOtpPresenter = addMembershipOtpPresenter;
  }
}
