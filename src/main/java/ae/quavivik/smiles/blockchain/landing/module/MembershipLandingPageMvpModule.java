/*
 * Dagger module that gives the graph the landing page's MVP view, which is passed in when the
 * module is built; Hilt's install-in check is switched off for it.
 */
package ae.quavivik.smiles.blockchain.landing.module;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPageContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class MembershipLandingPageMvpModule {

    private final MembershipLandingPageContract$View view;

    public MembershipLandingPageMvpModule(MembershipLandingPageContract$View view) {
        this.view = view;
    }

    @Provides
    MembershipLandingPageContract$View provideView() {
        return view;
    }

}
