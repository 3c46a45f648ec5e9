/*
 * Declares the screen's component, which needs the module and AppComponent and offers one
 * operation: injecting the order-summary activity.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices.dagger;

import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    modules = OrderSummaryDevicesModule.class,
    dependencies = AppComponent.class
)
public interface OrderSummaryDevicesComponent {

    void inject(OrderSummaryDevicesDetailsActivity controller);
}
