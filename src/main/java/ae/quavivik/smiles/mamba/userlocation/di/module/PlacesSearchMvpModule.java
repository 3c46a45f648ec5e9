package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class PlacesSearchMvpModule {
    private final PlacesSearchContract.View view;

    public PlacesSearchMvpModule(PlacesSearchContract.View view) {
        this.view = view;
    }

    @Provides
    PlacesSearchContract.View provideView() {
        return view;
    }
}
