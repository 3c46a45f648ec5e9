/*
 * Declares the injector for SwitchToEtisalatActivity, which takes its repository from AppComponent
 * and its view from SwitchToEtisalatMvpModule.
 */
package ae.quavivik.smiles.switchtoetisalat.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.switchtoetisalat.SwitchToEtisalatActivity;
import ae.quavivik.smiles.switchtoetisalat.di.module.SwitchToEtisalatMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {SwitchToEtisalatMvpModule.class})
public interface SwitchToEtisalatComponent {
    void injectSwitchToEtisalatActivity(SwitchToEtisalatActivity activity);
}
