/*
 * Dagger module that keeps the partners search result view passed to its constructor and supplies
 * that same instance whenever the graph needs that view.
 */
package ae.quavivik.smiles.search.di.module;

import ae.quavivik.smiles.search.mvp.PartnersSearchResultContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class PartnersSearchResultMvpModule {

    private final PartnersSearchResultContract$View view;

    public PartnersSearchResultMvpModule(PartnersSearchResultContract$View view) {
        this.view = view;
    }

    @Provides
    PartnersSearchResultContract$View provideView() {
        return view;
    }

}
