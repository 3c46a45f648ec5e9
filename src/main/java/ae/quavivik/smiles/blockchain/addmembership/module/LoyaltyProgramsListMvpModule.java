/*
 * Dagger module that stores the view handed to its constructor and provides it as the
 * loyalty-programs-list view contract, the type LoyaltyProgramsListPresenter reports to.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class LoyaltyProgramsListMvpModule {
    private final LoyaltyProgramsListContract$View view;

    public LoyaltyProgramsListMvpModule(LoyaltyProgramsListContract$View view) {
        this.view = view;
    }

    @Provides
    LoyaltyProgramsListContract$View provideView() {
        return view;
    }
}
