/*
 * Hands the BadgesContract.View passed to its constructor to Dagger as a binding, so the component
 * must be given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.BadgesContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class BadgesMvpModule {
    private final BadgesContract.View view;

    public BadgesMvpModule(BadgesContract.View view) {
        this.view = view;
    }

    @Provides
    BadgesContract.View provideView() {
        // Returns the same stored instance on each call.
        return view;
    }
}
