package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Hands the view given at construction (the restaurant details activity) to the scoped graph.
 */
@Module
@DisableInstallInCheck
public class RestaurantDetailsMvpModule {

    private final RestaurantDetailsContract.View view;

    public RestaurantDetailsMvpModule(RestaurantDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RestaurantDetailsContract.View provideView() {
        // Must not return null, because the factory rejects a null view.
        return view;
    }
}
