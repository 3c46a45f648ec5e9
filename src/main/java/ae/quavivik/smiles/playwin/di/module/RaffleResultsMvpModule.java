/*
 * Hands the RaffleResultsContract.View passed to its constructor to Dagger as a binding, so the
 * component must be given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RaffleResultsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class RaffleResultsMvpModule {
    private final RaffleResultsContract.View view;

    public RaffleResultsMvpModule(RaffleResultsContract.View view) {
        this.view = view;
    }

    @Provides
    RaffleResultsContract.View provideView() {
        // Returns the same stored instance on each call; null fails in the factory.
        return view;
    }
}
