/*
 * Dagger component that injects an order summary activity, using OrderSummaryMvpModule plus
 * bindings exposed by the AppComponent it depends on.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderSummaryMvpModule;

import dagger.Component;

@Component(modules = OrderSummaryMvpModule.class, dependencies = AppComponent.class)
public interface OrderSummaryComponent {
    void injectUserLocationActivity(OrderSummaryActivity activity);

}
