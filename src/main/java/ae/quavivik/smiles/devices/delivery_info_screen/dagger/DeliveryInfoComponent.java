/*
 * Declares the delivery-info injector, which needs an AppComponent and a DeliveryInfoModule and
 * fills the details activity's injectable fields.
 */
package ae.quavivik.smiles.devices.delivery_info_screen.dagger;

import ae.quavivik.smiles.devices.delivery_info_screen.DeliveryInfoDetailsActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = DeliveryInfoModule.class)
public interface DeliveryInfoComponent {
    void inject(DeliveryInfoDetailsActivity DeliveryInfoDetailsActivity);
}
