/*
 * Declares the order history injection graph: the view from OrderHistoryMvpModule plus what
 * AppComponent exposes, used to inject OrderHistoryActivity's fields.
 */
package ae.quavivik.smiles.mamba.orderhistory.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity;
import ae.quavivik.smiles.mamba.orderhistory.di.module.OrderHistoryMvpModule;

import dagger.Component;

@Component(
    modules = OrderHistoryMvpModule.class,
    dependencies = AppComponent.class
)
public interface OrderHistoryComponent {
    void injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity);
}
