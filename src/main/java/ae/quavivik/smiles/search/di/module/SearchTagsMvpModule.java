/*
 * Dagger module that keeps the search tags view given at construction and returns that single
 * instance for every injection of the view.
 */
package ae.quavivik.smiles.search.di.module;

import ae.quavivik.smiles.search.mvp.SearchTagsContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SearchTagsMvpModule {

    private final SearchTagsContract$View view;

    public SearchTagsMvpModule(SearchTagsContract$View view) {
        this.view = view;
    }

    @Provides
    SearchTagsContract$View provideView() {
        return view;
    }

}
