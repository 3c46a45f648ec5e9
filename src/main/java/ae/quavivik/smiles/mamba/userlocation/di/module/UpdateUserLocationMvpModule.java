package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class UpdateUserLocationMvpModule {
    private final UpdateUserLocationContract.View view;

    public UpdateUserLocationMvpModule(UpdateUserLocationContract.View view) {
        this.view = view;
    }

    @Provides
    UpdateUserLocationContract.View provideView() {
        return view;
    }
}
