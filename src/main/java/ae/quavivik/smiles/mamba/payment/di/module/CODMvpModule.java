/*
 * Dagger module that holds the CODContract$View given to its constructor and provides that same
 * instance; DisableInstallInCheck lets it be used without a Hilt InstallIn annotation.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.CODContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class CODMvpModule {

    private final CODContract$View view;

    public CODMvpModule(CODContract$View view) {
        this.view = view;
    }

    @Provides
    CODContract$View provideView() {
        return view;
    }

}
