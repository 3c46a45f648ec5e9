package ae.quavivik.smiles.invitefriends.di.module;

import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsContract;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class InviteFriendsMvpModule {
    private final InviteFriendsContract.View view;

    public InviteFriendsMvpModule(InviteFriendsContract.View view) {
        this.view = view;
    }

    @Provides
    InviteFriendsContract.View provideView() {
        return view;
    }
}
