/*
 * Dagger module that binds the membership list fragment's MVP view, given at construction, so it
 * can be injected; Hilt's install-in check is disabled for it.
 */
package ae.quavivik.smiles.blockchain.landing.module;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class MembershipListFragmentMvpModule {

    private final MembershipListContract$View view;

    public MembershipListFragmentMvpModule(MembershipListContract$View view) {
        this.view = view;
    }

    @Provides
    MembershipListContract$View provideView() {
        return view;
    }

}
