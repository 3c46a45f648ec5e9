/*
 * Declares the injector for DevicesTabCategoriesFragment, which takes the view from
 * DevicesTabCategoriesModule and the repository from AppComponent.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories.dagger;

import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {DevicesTabCategoriesModule.class})
public interface DevicesTabCategoriesComponent {
    void inject(DevicesTabCategoriesFragment fragment);
}
