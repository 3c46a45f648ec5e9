/*
 * Wraps a single view object so a component can bind it as ChangeEmailContract$View.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ChangeEmailContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class ChangeEmailMvpModule {

    /**
     * Kept as passed in; a null only fails later, in the factory's null check.
     */
    private final ChangeEmailContract$View view;

    public ChangeEmailMvpModule(ChangeEmailContract$View view) {
        this.view = view;
    }

    @Provides
    ChangeEmailContract$View provideView() {
        return view;
    }

}
