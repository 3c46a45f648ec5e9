/*
 * Declares the injector for AddMembershipOtpActivity, which draws its dependencies from the shared
 * AppComponent together with the bindings in AddMembershipOtpMvpModule.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipOtpMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {AddMembershipOtpMvpModule.class})
public interface AddMembershipOtpComponent {
    void injectAddMembershipOtpActivity(AddMembershipOtpActivity activity);
}
