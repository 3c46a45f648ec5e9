/*
 * Hands the PlayWinFragmentContract.View passed to its constructor to Dagger as a binding, so the
 * component needs this module instance supplied explicitly.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class PlayWinFragmentMvpModule {


    private final PlayWinFragmentContract.View view;

    public PlayWinFragmentMvpModule(PlayWinFragmentContract.View view) {
        this.view = view;
    }

    @Provides
    PlayWinFragmentContract.View provideView() {
        // Returns the same stored instance on each call; null fails in the factory.
        return view;
    }

}
