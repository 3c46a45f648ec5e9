/*
 * Declares a Dagger component that uses AppComponent and FoodPartialPaymentMvpModule to supply the
 * injectable members of a FoodPartialPaymentActivity.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.FoodPartialPaymentActivity;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPartialPaymentMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FoodPartialPaymentMvpModule.class)
public interface FoodPartialPaymentComponent {
    void injectFoodPartialPaymentActivity(FoodPartialPaymentActivity foodPartialPaymentActivity);
}
