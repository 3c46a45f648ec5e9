/*
 * Declares the color-filter injection graph: it takes bindings from its module, needs an
 * AppComponent, and injects the fragment through one method.
 */
package ae.quavivik.smiles.devices.color_filter.dagger;

import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    modules = {
        SmartPhoneFilterColorsModule.class
    },
    dependencies = {
        AppComponent.class
    }
)
public interface SmartPhoneFilterColorsComponent {
    void inject(SmartPhonesFilterColorsFragment smartPhoneFilterColorsFragment);
}
