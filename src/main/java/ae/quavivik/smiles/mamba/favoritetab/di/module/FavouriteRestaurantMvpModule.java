/*
 * Dagger module that holds the single view passed to its constructor and provides it wherever the
 * favourite-restaurants view contract is injected; DisableInstallInCheck exempts it from Hilt's
 * install check.
 */
package ae.quavivik.smiles.mamba.favoritetab.di.module;

import ae.quavivik.smiles.mamba.favoritetab.mvp.FavouriteRestaurantFragmentContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class FavouriteRestaurantMvpModule {

    private final FavouriteRestaurantFragmentContract$View view;

    public FavouriteRestaurantMvpModule(FavouriteRestaurantFragmentContract$View view){
        this.view = view;
    }

    @Provides
    FavouriteRestaurantFragmentContract$View provideView(){
        return this.view;
    }
}
