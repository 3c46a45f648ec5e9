/*
 * Declares the smart-pay setup component, which takes its repository from AppComponent and its
 * view and category id from SmartPaySetupModule to inject SmartPaySetupActivity.
 */
package ae.quavivik.smiles.devices.smartpay_setup.dagger;

import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {SmartPaySetupModule.class}
)
public interface SmartPaySetupComponent {
    void inject(SmartPaySetupActivity activity);
}
