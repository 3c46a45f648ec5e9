/*
 * Declares the device-purchase graph, taking the repository from AppComponent and the view from
 * DevicePurchaseModule, with one method that fills a DevicePurchaseActivity's fields.
 */
package ae.quavivik.smiles.devices.devicepurchase.dagger;

import ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = DevicePurchaseModule.class
)
public interface DevicePurchaseComponent {
  void inject(DevicePurchaseActivity paramDevicePurchaseActivity);
}
