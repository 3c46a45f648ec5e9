package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsInfoContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Hands the view given at construction (the restaurant info activity) to the scoped graph.
 */
@Module
@DisableInstallInCheck
public class RestaurantDetailsInfoMvpModule {

    private final RestaurantDetailsInfoContract.View view;

    public RestaurantDetailsInfoMvpModule(RestaurantDetailsInfoContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RestaurantDetailsInfoContract.View provideView() {
        // Must not return null, because the factory rejects a null view.
        return view;
    }
}
