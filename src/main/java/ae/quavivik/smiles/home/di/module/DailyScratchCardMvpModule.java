/*
 * Dagger module that keeps the view given at construction and returns that same instance whenever
 * the view contract is requested. This lets the presenter receive the view without depending on
 * its concrete class.
 */
package ae.quavivik.smiles.home.di.module;

import ae.quavivik.smiles.home.mvp.DailyScratchCardContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class DailyScratchCardMvpModule {

    private final DailyScratchCardContract$View view;

    public DailyScratchCardMvpModule(DailyScratchCardContract$View view) {
        this.view = view;
    }

    @Provides
    DailyScratchCardContract$View provideView() {
        return view;
    }

}
