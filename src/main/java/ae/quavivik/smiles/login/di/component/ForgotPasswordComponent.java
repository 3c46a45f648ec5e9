/*
 * Declares the component that injects ForgotPasswordActivity, drawing the repository from
 * AppComponent and the view from ForgotPasswordMvpModule; the builder requires both.
 */
package ae.quavivik.smiles.login.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.login.ForgotPasswordActivity;
import ae.quavivik.smiles.login.di.module.ForgotPasswordMvpModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = ForgotPasswordMvpModule.class)
public interface ForgotPasswordComponent {
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
