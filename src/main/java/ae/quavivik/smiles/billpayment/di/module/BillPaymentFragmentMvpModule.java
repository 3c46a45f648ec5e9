/*
 * Dagger module that keeps the view object passed to its constructor and returns that same
 * instance whenever the component needs BillPaymentFragmentContract$View.
 */
package ae.quavivik.smiles.billpayment.di.module;

import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class BillPaymentFragmentMvpModule {

    private final BillPaymentFragmentContract$View view;

    public BillPaymentFragmentMvpModule(BillPaymentFragmentContract$View view) {
        this.view = view;
    }

    @Provides
    BillPaymentFragmentContract$View provideView() {
        return view;
    }
}
