/*
 * Declares the injection graph for UserLocationActivity, combining UserLocationMvpModule with
 * AppComponent; a built instance fills the activity's injected members through its method.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.UserLocationActivity;
import ae.quavivik.smiles.mamba.userlocation.di.module.UserLocationMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {UserLocationMvpModule.class})
public interface UserLocationComponent {
    void injectUserLocationActivity(UserLocationActivity activity);

}
