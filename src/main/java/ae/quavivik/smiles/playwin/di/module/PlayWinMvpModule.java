/*
 * Hands the PlayWinView passed to its constructor to Dagger as a binding, so the component must be
 * given this module instance.
 */
package ae.quavivik.smiles.playwin.di.module;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import playwin.PlayWinView;

@Module
@DisableInstallInCheck
public class PlayWinMvpModule {
    private final PlayWinView view;

    public PlayWinMvpModule(PlayWinView view) {
        this.view = view;
    }

    @Provides
    PlayWinView provideView() {
        // Returns the same stored instance on every call.
        return view;
    }
}
