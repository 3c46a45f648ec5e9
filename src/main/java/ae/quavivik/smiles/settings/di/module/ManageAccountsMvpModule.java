/*
 * Carries the view into DaggerManageAccountsComponent as the ManageAccountsContract$View binding.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ManageAccountsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class ManageAccountsMvpModule {

    /**
     * Stored without a check; a null fails only when the factory's provideView is called.
     */
    private final ManageAccountsContract$View view;

    public ManageAccountsMvpModule(ManageAccountsContract$View view) {
        this.view = view;
    }

    @Provides
    ManageAccountsContract$View provideView() {
        return view;
    }

}
