package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Hands the view given at construction (the offers sheet, offer activity or cash vouchers activity) to the scoped graph.
 */
@Module
@DisableInstallInCheck
public class RestaurantOfferMvpModule {

    private final RestaurantOfferContract$View view;

    public RestaurantOfferMvpModule(RestaurantOfferContract$View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    RestaurantOfferContract$View provideView() {
        // Must not return null, because the factory rejects a null view.
        return view;
    }
}
