/*
 * Stores one view and binds it as LinkedAccountsContract$View in components that include this
 * module.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.LinkedAccountsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class LinkedAccountsMvpModule {

    /**
     * A null is stored as is; it fails only in the factory's null check.
     */
    private final LinkedAccountsContract$View view;

    public LinkedAccountsMvpModule(LinkedAccountsContract$View view) {
        this.view = view;
    }

    @Provides
    LinkedAccountsContract$View provideView() {
        return view;
    }

}
