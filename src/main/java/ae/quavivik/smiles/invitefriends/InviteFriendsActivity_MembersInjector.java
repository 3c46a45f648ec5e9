/*
 * Puts a presenter into InviteFriendsActivity's inviteFriendsPresenter field; injectMembers pulls
 * one from its provider and passes it to the static helper.
 */
package ae.quavivik.smiles.invitefriends;

import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  /**
   * Each injectMembers call asks this provider for an instance.
   */
  private final Provider<InviteFriendsPresenter> inviteFriendsPresenterProvider;

  public InviteFriendsActivity_MembersInjector(Provider<InviteFriendsPresenter> inviteFriendsPresenterProvider) {
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    injectInviteFriendsPresenter(instance, inviteFriendsPresenterProvider.get());
  }

  /**
   * Static so a component can assign a presenter it built itself without going through a provider,
   * as DaggerInviteFriendsComponent does.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.invitefriends.InviteFriendsActivity.inviteFriendsPresenter")
  public static void injectInviteFriendsPresenter(InviteFriendsActivity instance,
      InviteFriendsPresenter inviteFriendsPresenter) {
    instance.inviteFriendsPresenter = inviteFriendsPresenter;
  }
}
