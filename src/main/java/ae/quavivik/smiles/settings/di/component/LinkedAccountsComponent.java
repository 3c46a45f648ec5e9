/*
 * Declares an activity-scoped component that combines AppComponent's bindings with the view held
 * by LinkedAccountsMvpModule.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.settings.LinkedAccountsActivity;
import ae.quavivik.smiles.settings.di.module.LinkedAccountsMvpModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = LinkedAccountsMvpModule.class
)
public interface LinkedAccountsComponent {
    /**
     * Fills the injectable fields of the given LinkedAccountsActivity from this component's graph.
     */
    void injectLinkedAccountsActivity(LinkedAccountsActivity linkedAccountsActivity);
}
