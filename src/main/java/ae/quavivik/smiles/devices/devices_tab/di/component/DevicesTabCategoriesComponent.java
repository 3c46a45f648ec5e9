/*
 * Declares the devices tab categories graph, taking the repository from AppComponent and the view
 * from DevicesTabCategoriesMvpModule. Its one method sets the presenter on the
 * DevicesTabCategoriesActivity passed to it.
 */
package ae.quavivik.smiles.devices.devices_tab.di.component;

import ae.quavivik.smiles.devices.devices_tab.DevicesTabCategoriesActivity;
import ae.quavivik.smiles.devices.devices_tab.di.module.DevicesTabCategoriesMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = DevicesTabCategoriesMvpModule.class
)
public interface DevicesTabCategoriesComponent {
  void injectDevicesTabCategoriesActivity(
      DevicesTabCategoriesActivity devicesTabCategoriesActivity);
}
