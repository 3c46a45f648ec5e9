/*
 * Dagger module that holds the FoodPaymentContract$View given to its constructor and provides that
 * same instance; DisableInstallInCheck allows it without a Hilt InstallIn annotation.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class FoodPaymentMvpModule {

    private final FoodPaymentContract$View view;

    public FoodPaymentMvpModule(FoodPaymentContract$View view) {
        this.view = view;
    }

    @Provides
    FoodPaymentContract$View provideView() {
        return view;
    }

}
