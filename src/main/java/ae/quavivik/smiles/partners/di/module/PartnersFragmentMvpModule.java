/*
 * Dagger module that keeps the partners-list view passed to its constructor and provides that
 * exact instance to the graph.
 */
package ae.quavivik.smiles.partners.di.module;

import ae.quavivik.smiles.partners.mvp.PartnersFragmentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class PartnersFragmentMvpModule {

    private final PartnersFragmentContract$View view;

    public PartnersFragmentMvpModule(PartnersFragmentContract$View view) {
        this.view = view;
    }


    @Provides
    PartnersFragmentContract$View provideView() {
        return this.view;
    }
}
