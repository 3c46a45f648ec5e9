/*
 * Dagger component that injects a delivery-to-pickup activity, taking bindings from
 * DeliveryToPickMvpModule and from the AppComponent it depends on.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.DeliveryToPickupActivity;
import ae.quavivik.smiles.mamba.ordertracking.di.module.DeliveryToPickMvpModule;

import dagger.Component;

@Component(modules = DeliveryToPickMvpModule.class, dependencies = AppComponent.class)
public interface DeliveryToPickUpComponent {
    void injectOrderTrackingActivity(DeliveryToPickupActivity orderTrackingActivity);

}
