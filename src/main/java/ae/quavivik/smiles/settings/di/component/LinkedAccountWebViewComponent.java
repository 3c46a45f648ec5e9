/*
 * Declares an activity-scoped component that takes its view from LinkedAccountWebViewMvpModule and
 * its shared dependencies from AppComponent.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.settings.LinkedAccountWebViewActivity;
import ae.quavivik.smiles.settings.di.module.LinkedAccountWebViewMvpModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = LinkedAccountWebViewMvpModule.class
)
public interface LinkedAccountWebViewComponent {
    /**
     * Fills the activity's injectable fields; the component must be built with both the module and
     * AppComponent first.
     */
    void injectLinkedAccountWebViewActivity(LinkedAccountWebViewActivity linkedAccountWebViewActivity);
}
