/*
 * Passes a single view into a component's graph as the LinkedAccountWebViewContract$View binding.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class LinkedAccountWebViewMvpModule {

    /**
     * Accepted without a null check; the factory's provideView is where a null view fails.
     */
    private final LinkedAccountWebViewContract$View view;

    public LinkedAccountWebViewMvpModule(LinkedAccountWebViewContract$View view) {
        this.view = view;
    }

    @Provides
    LinkedAccountWebViewContract$View provideView() {
        return view;
    }

}
