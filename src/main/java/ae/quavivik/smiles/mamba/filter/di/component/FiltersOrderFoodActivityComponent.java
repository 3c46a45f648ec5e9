/*
 * Declares the component that injects the filters activity. It takes bindings from the app
 * component and the MVP module, and it caches ActivityScope bindings per component instance.
 */
package ae.quavivik.smiles.mamba.filter.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.filter.FiltersOrderFoodActivity;
import ae.quavivik.smiles.mamba.filter.di.module.FiltersOrderFoodActivityMvpModule;

import dagger.Component;

@Component(
  dependencies = {AppComponent.class},
  modules = {FiltersOrderFoodActivityMvpModule.class}
)
@ActivityScope
public interface FiltersOrderFoodActivityComponent {
  void injectFiltersOrderFoodActivity(FiltersOrderFoodActivity filtersOrderFoodActivity);
}
