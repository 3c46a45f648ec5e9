/*
 * Declares the activity-scoped welcome component, built from WelcomeMvpModule plus the bindings
 * AppComponent exposes; its single method fills a WelcomeActivity's injected members.
 */
package ae.quavivik.smiles.welcome.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.welcome.WelcomeActivity;
import ae.quavivik.smiles.welcome.di.module.WelcomeMvpModule;

import dagger.Component;

@ActivityScope
@Component(
    modules = WelcomeMvpModule.class,
    dependencies = AppComponent.class
)
public interface WelcomeComponent {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
