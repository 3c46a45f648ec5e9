/*
 * Dagger component that injects an order tracking activity, drawing on OrderTrackingMvpModule and
 * on the AppComponent it depends on.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.OrderTrackingActivity;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderTrackingMvpModule;

import dagger.Component;

@Component(modules = OrderTrackingMvpModule.class, dependencies = AppComponent.class)
public interface OrderTrackingComponent {
    void injectOrderTrackingActivity(OrderTrackingActivity orderTrackingActivity);

}
