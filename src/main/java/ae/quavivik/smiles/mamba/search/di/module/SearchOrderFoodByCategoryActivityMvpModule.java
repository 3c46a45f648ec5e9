/*
 * Holds the view passed at construction and offers it as a binding, so the presenter built by the
 * component receives that same view.
 */
package ae.quavivik.smiles.mamba.search.di.module;

import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SearchOrderFoodByCategoryActivityMvpModule {
    private final SearchOrderFoodByCategoryActivityContract$View view;

    public SearchOrderFoodByCategoryActivityMvpModule(SearchOrderFoodByCategoryActivityContract$View view) {
        this.view = view;
    }

    @Provides
    SearchOrderFoodByCategoryActivityContract$View provideView(){
        return view;
    }
}
