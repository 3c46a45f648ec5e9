/*
 * Declares a Dagger component that uses AppComponent and FoodPaymentMvpModule to fill the
 * injectable members of a FoodPaymentActivity.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.FoodPaymentActivity;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPaymentMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FoodPaymentMvpModule.class)
public interface FoodPaymentComponent {
    void injectPaymentActivity(FoodPaymentActivity activity);
}
