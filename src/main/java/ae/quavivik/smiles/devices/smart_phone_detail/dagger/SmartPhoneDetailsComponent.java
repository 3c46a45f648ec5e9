/*
 * Declares the component for the smartphone details screen: it depends on AppComponent, uses
 * SmartPhoneDetailsModule, and injects only SmartPhoneDetailsActivity.
 */
package ae.quavivik.smiles.devices.smart_phone_detail.dagger;

import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = {SmartPhoneDetailsModule.class}
)
public interface SmartPhoneDetailsComponent {
  void inject(SmartPhoneDetailsActivity smartPhoneDetailsActivity);
}
