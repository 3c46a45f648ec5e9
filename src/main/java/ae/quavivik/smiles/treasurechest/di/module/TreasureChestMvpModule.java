/*
 * Dagger module that gives the component one chest view, passed to its constructor; provideView
 * returns that same stored instance on each call.
 */
package ae.quavivik.smiles.treasurechest.di.module;

import ae.quavivik.smiles.treasurechest.mvp.TreasureChestContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public final class TreasureChestMvpModule {
    private final TreasureChestContract$View view;

    public TreasureChestMvpModule(TreasureChestContract$View view) {
        this.view = view;
    }

    @Provides
    TreasureChestContract$View provideView() {
        return view;
    }
}
