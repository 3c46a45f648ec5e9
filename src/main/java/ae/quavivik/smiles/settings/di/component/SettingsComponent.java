/*
 * Declares the activity-scoped graph for SettingsActivity, combining AppComponent and
 * SettingsMvpModule; DaggerSettingsComponent implements it.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.settings.SettingsActivity;
import ae.quavivik.smiles.settings.di.module.SettingsMvpModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = SettingsMvpModule.class
)
public interface SettingsComponent {
    /**
     * Sets a newly built presenter on the activity each time it is called.
     */
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
