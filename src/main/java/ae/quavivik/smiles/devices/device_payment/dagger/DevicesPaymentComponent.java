/*
 * Declares a component that takes bindings from DevicesPaymentModule and objects exposed by
 * AppComponent, and can fill the injectable fields of a DevicesPaymentFragment.
 */
package ae.quavivik.smiles.devices.device_payment.dagger;

import ae.quavivik.smiles.devices.device_payment.DevicesPaymentFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    modules = DevicesPaymentModule.class,
    dependencies = AppComponent.class
)
public interface DevicesPaymentComponent {
  void inject(DevicesPaymentFragment devicesPaymentFragment);
}
