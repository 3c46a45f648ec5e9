package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsMvpModule;

import dagger.Component;

/**
 * Activity-scoped graph of the restaurant details screen. The module supplies the view and AppComponent supplies the repository.
 */
@Component(modules = RestaurantDetailsMvpModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface RestaurantDetailsComponent {

    void injectRestaurantDetailsActivity(RestaurantDetailsActivity restaurantDetailsActivity);
}
