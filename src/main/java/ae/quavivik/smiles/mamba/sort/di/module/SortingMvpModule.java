/*
 * Supplies the sort screen's view to the graph: the view given at construction is returned
 * unchanged on every provideView call.
 */
package ae.quavivik.smiles.mamba.sort.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.sort.mvp.SortContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SortingMvpModule {

    private final SortContract$View view;

    public SortingMvpModule(SortContract$View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SortContract$View provideView() {
        return view;
    }
}
