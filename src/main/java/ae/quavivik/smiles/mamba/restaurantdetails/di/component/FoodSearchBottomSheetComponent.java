package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.BottomSheetFoodSearch;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.FoodSearchBottomSheetModule;

import dagger.Component;

/**
 * Graph of the food search sheet; it shares the restaurant details presenter. The module supplies the view and AppComponent supplies the repository.
 */
@Component(modules = FoodSearchBottomSheetModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface FoodSearchBottomSheetComponent {

    void injectFoodSearchFragment(BottomSheetFoodSearch fragment);
}
