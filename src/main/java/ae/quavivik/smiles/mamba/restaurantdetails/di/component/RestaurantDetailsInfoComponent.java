package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsInfoActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsInfoMvpModule;

import dagger.Component;

/**
 * Activity-scoped graph of the restaurant info screen. The module supplies the view and AppComponent supplies the repository.
 */
@Component(modules = RestaurantDetailsInfoMvpModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface RestaurantDetailsInfoComponent {

    void injectRestaurantDetailsInfoActivity(RestaurantDetailsInfoActivity restaurantDetailsInfoActivity);
}
