package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class CitiesMvpModule {
    private final CitiesContract.View view;

    public CitiesMvpModule(CitiesContract.View view) {
        this.view = view;
    }

    @Provides
    CitiesContract.View provideView() {
        return view;
    }
}
