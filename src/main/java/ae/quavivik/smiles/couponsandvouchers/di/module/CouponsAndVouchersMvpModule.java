/*
 * Holds the screen's view object and exposes it as a provider, so the component can pass that same
 * view to the presenter it builds.
 */
package ae.quavivik.smiles.couponsandvouchers.di.module;

import ae.quavivik.smiles.couponsandvouchers.mvp.CouponsAndVouchersContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class CouponsAndVouchersMvpModule {
    private final CouponsAndVouchersContract$View view;

    public CouponsAndVouchersMvpModule(CouponsAndVouchersContract$View view) {
        // A null view is stored without any check; it fails later, when the factory's non-null
        // check runs.
        this.view = view;
    }

    @Provides
    CouponsAndVouchersContract$View provideView() {
        return view;
    }
}
