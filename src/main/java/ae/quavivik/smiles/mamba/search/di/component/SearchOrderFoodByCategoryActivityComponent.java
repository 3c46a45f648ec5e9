/*
 * Declares the injection contract for the search-by-category activity, taking app-wide objects
 * from AppComponent and the view from the MVP module.
 */
package ae.quavivik.smiles.mamba.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity;
import ae.quavivik.smiles.mamba.search.di.module.SearchOrderFoodByCategoryActivityMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = SearchOrderFoodByCategoryActivityMvpModule.class
)
public interface SearchOrderFoodByCategoryActivityComponent {
  /**
   * Fills the activity's injected presenter field; the activity is passed in after the component
   * is built.
   */
  void injectSearchOrderFoodByCategoryActivity(SearchOrderFoodByCategoryActivity activity);
}
