/*
 * Hands the BadgeDetailsContract.View passed to its constructor to Dagger as a binding, so any
 * component using it must be given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.BadgeDetailsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class BadgeDetailsMvpModule {
    private final BadgeDetailsContract.View view;

    public BadgeDetailsMvpModule(BadgeDetailsContract.View view) {
        this.view = view;
    }

    @Provides
    BadgeDetailsContract.View provideView() {
        // Returns the same stored instance on every call; if the constructor got null, the factory
        // rejects it.
        return view;
    }
}
