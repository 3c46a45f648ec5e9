/*
 * Dagger module for the summary screen that stores the view given at construction. It provides
 * that view under the loyalty-programs-list view contract, so the summary screen receives the list
 * callbacks.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class AddMembershipSummaryMvpModule {
    private final LoyaltyProgramsListContract$View view;

    public AddMembershipSummaryMvpModule(LoyaltyProgramsListContract$View view) {
        this.view = view;
    }

    @Provides
    LoyaltyProgramsListContract$View provideView() {
        return view;
    }
}
