/*
 * Declares the component that injects DetailsVerificationActivity, drawing the repository from
 * AppComponent and the view from DetailsVerificationMvpModule; both inputs must be supplied to the
 * builder.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.DetailsVerificationActivity;
import ae.quavivik.smiles.login.di.module.DetailsVerificationMvpModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = DetailsVerificationMvpModule.class)
public interface DetailsVerificationComponent {
    void injectDetailsVerificationActivity(DetailsVerificationActivity activity);
}
