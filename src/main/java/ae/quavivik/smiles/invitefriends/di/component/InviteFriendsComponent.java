/*
 * Declares the component that injects InviteFriendsActivity, taking its dependencies from
 * AppComponent and InviteFriendsMvpModule.
 */
package ae.quavivik.smiles.invitefriends.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.invitefriends.di.module.InviteFriendsMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class,modules = InviteFriendsMvpModule.class)
public interface InviteFriendsComponent {
    void injectInviteFriendsActivity(InviteFriendsActivity inviteFriendsActivity);
}
