/*
 * Carries one view object into the dependency graph as the AccountsInterestContract$View binding
 * for components that include this module.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.AccountsInterestContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class AccountsInterestMvpModule {

    /**
     * Stored as given; a null is not rejected here but when the factory's provideView runs.
     */
    private final AccountsInterestContract$View view;

    public AccountsInterestMvpModule(AccountsInterestContract$View view) {
        this.view = view;
    }

    @Provides
    AccountsInterestContract$View provideView() {
        return view;
    }

}
