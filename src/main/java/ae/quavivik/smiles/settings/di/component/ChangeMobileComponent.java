/*
 * Declares the Dagger component that injects a ChangeMobileActivity, with AppComponent as its
 * dependency and ChangeMobileMvpModule supplying its bindings.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.ChangeMobileActivity;
import ae.quavivik.smiles.settings.di.module.ChangeMobileMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ChangeMobileMvpModule.class})
public interface ChangeMobileComponent
{
    void injectChangeMobileActivity(ChangeMobileActivity baseActivity);
}
