/*
 * Declares the Dagger graph for the brand filter fragment, drawing on the app-wide component and
 * the brand filter module; inject fills the fragment's presenter.
 */
package ae.quavivik.smiles.devices.brands_filter.dagger;

import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsFragment;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = SmartPhoneFilterBrandsModule.class
)
public interface SmartPhoneFilterBrandsComponent {
  void inject(SmartPhonesFilterBrandsFragment fragment);
}
