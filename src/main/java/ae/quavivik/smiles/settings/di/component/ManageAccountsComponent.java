/*
 * Declares the activity-scoped graph for ManageAccountsActivity, built from AppComponent plus
 * ManageAccountsMvpModule; DaggerManageAccountsComponent implements it.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.settings.ManageAccountsActivity;
import ae.quavivik.smiles.settings.di.module.ManageAccountsMvpModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = ManageAccountsMvpModule.class
)
public interface ManageAccountsComponent {
    /**
     * Injects the activity's presenter; each call builds a new presenter.
     */
    void injectManageAccountsActivity(ManageAccountsActivity manageAccountsActivity);
}
