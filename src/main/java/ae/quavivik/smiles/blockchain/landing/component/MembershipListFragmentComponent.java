/*
 * Declares the injector for MembershipListFragment, combining MembershipListFragmentMvpModule with
 * bindings exposed by AppComponent.
 */
package ae.quavivik.smiles.blockchain.landing.component;

import ae.quavivik.smiles.blockchain.landing.MembershipListFragment;
import ae.quavivik.smiles.blockchain.landing.module.MembershipListFragmentMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
        modules = MembershipListFragmentMvpModule.class,
        dependencies = {
                AppComponent.class
        }
)
public interface MembershipListFragmentComponent {
    // Sets the fragment's injected presenter; each call supplies a new presenter instance.
    void injectMembershipListFragment(MembershipListFragment fragment);


}
