/*
 * Declares the injector for MembershipLandingPageActivity, backed by
 * MembershipLandingPageMvpModule and taking bindings such as the SMB repository from AppComponent.
 */
package ae.quavivik.smiles.blockchain.landing.component;

import ae.quavivik.smiles.blockchain.landing.MembershipLandingPageActivity;
import ae.quavivik.smiles.blockchain.landing.module.MembershipLandingPageMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
        modules = MembershipLandingPageMvpModule.class,
        dependencies = {
                AppComponent.class
        }
)
public interface MembershipLandingPageComponent {
    // Fills the activity's injected members, currently its presenter, which the activity should
    // request before using them.
    void injectMembershipLandingPageActivity(MembershipLandingPageActivity activity);


}
