package ae.quavivik.smiles.login.di.module;

import ae.quavivik.smiles.login.mvp.ForgotPasswordContract;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Supplies the view to the graph. DisableInstallInCheck stops Hilt from demanding InstallIn.
 */
@dagger.Module
@DisableInstallInCheck
public class ForgotPasswordMvpModule {

    private final ForgotPasswordContract.View view;

    public ForgotPasswordMvpModule(ForgotPasswordContract.View view) {
        this.view = view;
    }

    @Provides
    ForgotPasswordContract.View provideView() {
        return view;
    }

}
