/*
 * Dagger module that holds the FoodPartialPaymentContract$View passed to its constructor and
 * provides that same instance; DisableInstallInCheck lets it be used without a Hilt InstallIn
 * annotation.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class FoodPartialPaymentMvpModule {

    private final FoodPartialPaymentContract$View view;

    public FoodPartialPaymentMvpModule(FoodPartialPaymentContract$View view) {
        this.view = view;
    }

    @Provides
    FoodPartialPaymentContract$View provideView() {
        return view;
    }

}
