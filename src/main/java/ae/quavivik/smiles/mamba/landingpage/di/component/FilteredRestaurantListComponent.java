/*
 * Declares the injection entry point for the filtered restaurant list activity, built from the
 * view module plus the bindings that AppComponent exposes, such as the repository.
 */
package ae.quavivik.smiles.mamba.landingpage.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity;
import ae.quavivik.smiles.mamba.landingpage.di.module.FilteredRestaurantListMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {
        FilteredRestaurantListMvpModule.class,
    }
)
public interface FilteredRestaurantListComponent {
  void injectFilteredRestaurantListActivity(FilteredRestaurantListActivity filteredRestaurantListActivity);
}
