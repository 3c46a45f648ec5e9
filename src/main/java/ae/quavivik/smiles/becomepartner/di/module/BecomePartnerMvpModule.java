/*
 * Supplies the screen's view to the injection graph by returning, unchanged, the instance given to
 * the constructor, so whoever builds the module decides which object acts as the view.
 */
package ae.quavivik.smiles.becomepartner.di.module;

import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public final class BecomePartnerMvpModule {
    private final BecomePartnerContract$View view;

    public BecomePartnerMvpModule(BecomePartnerContract$View view) {
        this.view = view;
    }

    @Provides
    BecomePartnerContract$View provideView() {
        return view;
    }
}
