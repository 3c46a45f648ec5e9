package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import app.restaurant.view.RestaurantView;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Hands the view given at construction (one menu category page) to the scoped graph.
 */
@Module
@DisableInstallInCheck
public class MenuFragmentMvpModule {

    private final RestaurantView view;

    public MenuFragmentMvpModule(RestaurantView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RestaurantView provideView() {
        // Must not return null, because the factory rejects a null view.
        return view;
    }
}
