package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.AddressDetailsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class AddressDetailsMvpModule {
    private final AddressDetailsContract.View view;

    public AddressDetailsMvpModule(AddressDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    AddressDetailsContract.View provideView() {
        return view;
    }
}
