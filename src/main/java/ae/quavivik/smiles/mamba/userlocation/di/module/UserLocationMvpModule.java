package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class UserLocationMvpModule {
    private final UserLocationContract.View view;

    public UserLocationMvpModule(UserLocationContract.View view) {
        this.view = view;
    }

    @Provides
    UserLocationContract.View provideView() {
        return view;
    }
}
