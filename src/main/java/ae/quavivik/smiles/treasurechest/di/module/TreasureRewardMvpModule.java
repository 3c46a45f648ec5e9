/*
 * Dagger module that gives the component one TreasureRewardView, passed to its constructor;
 * provideView returns that stored instance on each call.
 */
package ae.quavivik.smiles.treasurechest.di.module;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import treasurereward.TreasureRewardView;

@dagger.Module
@DisableInstallInCheck
public final class TreasureRewardMvpModule {
    private final TreasureRewardView view;

    public TreasureRewardMvpModule(TreasureRewardView view) {
        this.view = view;
    }

    @Provides
    TreasureRewardView provideView() {
        return view;
    }
}
