/*
 * Dagger module that holds the OrderProcessingContract$View passed to its constructor and provides
 * that same instance; DisableInstallInCheck lets it be used without a Hilt InstallIn annotation.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class OrderProcessingMvpModule {

    private final OrderProcessingContract$View view;

    public OrderProcessingMvpModule(OrderProcessingContract$View view) {
        this.view = view;
    }

    @Provides
    OrderProcessingContract$View provideView() {
        return view;
    }

}
