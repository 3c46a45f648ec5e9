/*
 * Declares the voucher graph, which depends on the app component and the voucher module and
 * exposes only injection into the voucher fragment.
 */
package ae.quavivik.smiles.devices.device_payment.voucher.dagger;

import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = SmartPhoneVoucherModule.class
)
public interface SmartPhoneVoucherComponent {
  void inject(SmartPhonesVoucherFragment fragment);
}
