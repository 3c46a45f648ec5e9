/*
 * Hands the RaffleContract.View passed to its constructor to Dagger as a binding, so the component
 * must be given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RaffleContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class RaffleMvpModule {
    private final RaffleContract.View view;

    public RaffleMvpModule(RaffleContract.View view) {
        this.view = view;
    }

    @Provides
    RaffleContract.View provideView() {
        // Returns the same stored instance on every call.
        return view;
    }
}
