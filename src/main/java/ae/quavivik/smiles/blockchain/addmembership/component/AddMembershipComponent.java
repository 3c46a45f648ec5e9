/*
 * Declares the injector that supplies an AddMembershipActivity with its dependencies, which come
 * from the shared AppComponent and the AddMembershipMvpModule listed in its annotation.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {AddMembershipMvpModule.class})
public interface AddMembershipComponent {
   void injectAddMembershipActivity(AddMembershipActivity activity);
}
