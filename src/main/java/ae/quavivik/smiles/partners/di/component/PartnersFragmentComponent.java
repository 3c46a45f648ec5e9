/*
 * Dagger component that combines AppComponent with PartnersFragmentMvpModule to inject a
 * PartnersFragment through injectPartnersFragment.
 */
package ae.quavivik.smiles.partners.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partners.PartnersFragment;
import ae.quavivik.smiles.partners.di.module.PartnersFragmentMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
        modules = {PartnersFragmentMvpModule.class})
public interface PartnersFragmentComponent {
    void injectPartnersFragment(PartnersFragment partnersFragment);

}
