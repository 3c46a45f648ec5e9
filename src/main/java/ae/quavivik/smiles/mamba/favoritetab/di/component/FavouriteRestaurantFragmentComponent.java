/*
 * Declares the Dagger component that injects the favourite-restaurant fragment, drawing bindings
 * from the MVP module and from the app component it depends on.
 */
package ae.quavivik.smiles.mamba.favoritetab.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.favoritetab.FavouriteRestaurantFragment;
import ae.quavivik.smiles.mamba.favoritetab.di.module.FavouriteRestaurantMvpModule;

import dagger.Component;

@Component(
    modules = {FavouriteRestaurantMvpModule.class},
    dependencies = {AppComponent.class}
)
public interface FavouriteRestaurantFragmentComponent {
    void inject(FavouriteRestaurantFragment fragment);
}
