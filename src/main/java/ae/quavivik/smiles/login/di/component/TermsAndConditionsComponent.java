/*
 * Declares the component that injects TermsAndConditionsWebActivity, drawing the repository from
 * AppComponent and the view from TermsAndConditionsMvpModule; both inputs are required.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.TermsAndConditionsWebActivity;
import ae.quavivik.smiles.login.di.module.TermsAndConditionsMvpModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = TermsAndConditionsMvpModule.class)
public interface TermsAndConditionsComponent {
    void injectTermsAndConditionsWebActivity(TermsAndConditionsWebActivity activity);
}
