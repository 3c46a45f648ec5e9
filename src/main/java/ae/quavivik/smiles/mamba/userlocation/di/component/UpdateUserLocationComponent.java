/*
 * Declares the injection graph for UpdateUserLocationActivity, combining
 * UpdateUserLocationMvpModule with AppComponent's exposed bindings; calling its method fills the
 * activity's injected members.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.UpdateUserLocationActivity;
import ae.quavivik.smiles.mamba.userlocation.di.module.UpdateUserLocationMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {UpdateUserLocationMvpModule.class})
public interface UpdateUserLocationComponent {
    void injectUpdateUserLocationActivity(UpdateUserLocationActivity activity);

}
