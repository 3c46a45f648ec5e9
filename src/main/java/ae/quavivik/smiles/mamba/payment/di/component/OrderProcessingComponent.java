/*
 * Declares a Dagger component that uses AppComponent and OrderProcessingMvpModule to fill the
 * injectable members of an OrderProcessingActivity.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.OrderProcessingActivity;
import ae.quavivik.smiles.mamba.payment.di.module.OrderProcessingMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = OrderProcessingMvpModule.class)
public interface OrderProcessingComponent {
    void injectOrderProcessingActivity(OrderProcessingActivity activity);
}
