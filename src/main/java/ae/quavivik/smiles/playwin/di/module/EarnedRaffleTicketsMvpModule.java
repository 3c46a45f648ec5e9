/*
 * Hands the EarnedRaffleTicketsContract.View passed to its constructor to Dagger as a binding, so
 * the component needs this module instance supplied explicitly.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class EarnedRaffleTicketsMvpModule {
    private final EarnedRaffleTicketsContract.View view;

    public EarnedRaffleTicketsMvpModule(EarnedRaffleTicketsContract.View view) {
        this.view = view;
    }

    @Provides
    EarnedRaffleTicketsContract.View provideView() {
        // Returns the same stored instance on every call; null is caught by the factory.
        return view;
    }
}
