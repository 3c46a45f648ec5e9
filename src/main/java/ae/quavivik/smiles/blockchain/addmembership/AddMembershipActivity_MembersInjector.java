/*
 * Fills AddMembershipActivity's presenter field. injectMembers pulls a presenter from the supplied
 * Provider and stores it through the static injectAddMembershipPresenter, which a component can
 * also call directly with an instance it built itself.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddMembershipActivity_MembersInjector implements MembersInjector<AddMembershipActivity> {
  private final Provider<AddMembershipPresenter> addMembershipPresenterProvider;

  public AddMembershipActivity_MembersInjector(Provider<AddMembershipPresenter> addMembershipPresenterProvider) {
    this.addMembershipPresenterProvider = addMembershipPresenterProvider;
  }

  @Override
  public void injectMembers(AddMembershipActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the provider
    // passed in.
    injectAddMembershipPresenter(instance, addMembershipPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity.addMembershipPresenter")
  public static void injectAddMembershipPresenter(AddMembershipActivity instance,
      AddMembershipPresenter addMembershipPresenter) {
    instance.addMembershipPresenter = addMembershipPresenter;
  }
}
