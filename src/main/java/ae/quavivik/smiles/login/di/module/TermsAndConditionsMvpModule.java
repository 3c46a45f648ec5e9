package ae.quavivik.smiles.login.di.module;

import ae.quavivik.smiles.login.mvp.TermsAndConditionsContract;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Supplies the view to the graph. DisableInstallInCheck stops Hilt from demanding InstallIn.
 */
@dagger.Module
@DisableInstallInCheck
public class TermsAndConditionsMvpModule {

    private final TermsAndConditionsContract.View view;

    public TermsAndConditionsMvpModule(TermsAndConditionsContract.View view) {
        this.view = view;
    }

    @Provides
    TermsAndConditionsContract.View provideView() {
        return view;
    }

}
