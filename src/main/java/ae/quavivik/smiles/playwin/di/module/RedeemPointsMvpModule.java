/*
 * Hands the RedeemPointsContract.View passed to its constructor to Dagger as a binding, so the
 * component must be given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RedeemPointsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class RedeemPointsMvpModule {
    private final RedeemPointsContract.View view;

    public RedeemPointsMvpModule(RedeemPointsContract.View view) {
        this.view = view;
    }

    @Provides
    RedeemPointsContract.View provideView() {
        // Returns the same stored instance on every call; null fails in the factory.
        return view;
    }
}
