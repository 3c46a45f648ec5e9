/*
 * Dagger component that combines AppComponent with AllPartnersActivityMvpModule to inject an
 * AllPartnersActivity through injectAllPartnersActivity.
 */
package ae.quavivik.smiles.partners.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partners.AllPartnersActivity;
import ae.quavivik.smiles.partners.di.module.AllPartnersActivityMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
        modules = {AllPartnersActivityMvpModule.class})
public interface AllPartnersActivityComponent {
    void injectAllPartnersActivity(AllPartnersActivity allPartnersActivity);

}
