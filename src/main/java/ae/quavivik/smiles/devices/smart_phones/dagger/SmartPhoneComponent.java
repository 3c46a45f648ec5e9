/*
 * Declares the component that injects SmartPhonesFragment, taking app-wide bindings from
 * AppComponent and screen values from SmartPhoneModule.
 */
package ae.quavivik.smiles.devices.smart_phones.dagger;

import ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {SmartPhoneModule.class})
public interface SmartPhoneComponent {
    void inject(SmartPhonesFragment fragment);
}
