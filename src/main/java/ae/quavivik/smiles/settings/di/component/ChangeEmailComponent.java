/*
 * Declares the Dagger component that injects a ChangeEmailActivity, using AppComponent as its
 * dependency and ChangeEmailMvpModule for its bindings.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.ChangeEmailActivity;
import ae.quavivik.smiles.settings.di.module.ChangeEmailMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ChangeEmailMvpModule.class})
public interface ChangeEmailComponent {
    void injectChangeEmailActivity(ChangeEmailActivity baseActivity);
}
