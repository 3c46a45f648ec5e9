/*
 * Declares the smartphone filter graph. It draws the view and category id from its module and the
 * repository from AppComponent, and it can inject only the filter fragment.
 */
package ae.quavivik.smiles.devices.device_filter.dagger;

import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    modules = {
        SmartPhoneFilterModule.class,
    }
    ,dependencies = {
        AppComponent.class,
    }
)
public interface SmartPhoneFilterComponent {

    void inject(SmartPhonesFilterFragment smartPhonesFilterFragment);
}
