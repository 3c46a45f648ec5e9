package ae.quavivik.smiles.login.di.module;

import ae.quavivik.smiles.login.mvp.DetailsVerificationContract;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Supplies the view to the graph. DisableInstallInCheck stops Hilt from demanding InstallIn.
 */
@dagger.Module
@DisableInstallInCheck
public class DetailsVerificationMvpModule {

    private final DetailsVerificationContract.View view;

    public DetailsVerificationMvpModule(DetailsVerificationContract.View view) {
        this.view = view;
    }

    @Provides
    DetailsVerificationContract.View provideView() {
        return view;
    }

}
