package ae.quavivik.smiles.devices.partial_payment.dagger;

import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

/**
 * Depends on AppComponent for shared objects; its only entry point injects the partial payment
 * activity.
 */
@Component(
    modules = DevicesPartialPaymentModule.class,
    dependencies = AppComponent.class
)
public interface DevicesPartialPaymentComponent {

    void inject(DevicesPartialPaymentActivity controller);
}
