/*
 * Dagger module that keeps the all-partners view passed to its constructor and hands back that
 * same instance whenever the graph needs the view.
 */
package ae.quavivik.smiles.partners.di.module;

import ae.quavivik.smiles.partners.mvp.AllPartnersActivityContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class AllPartnersActivityMvpModule {

    private final AllPartnersActivityContract$View view;

    public AllPartnersActivityMvpModule(AllPartnersActivityContract$View view) {
        this.view = view;
    }


    @Provides
    AllPartnersActivityContract$View provideView() {
        return this.view;
    }
}
