/*
 * Dagger module that supplies the graph with the OrderSummaryContract$View passed to its
 * constructor; @DisableInstallInCheck lets Hilt accept it without @InstallIn.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderSummaryContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class OrderSummaryMvpModule {

    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    private final OrderSummaryContract$View view;

    public OrderSummaryMvpModule(OrderSummaryContract$View view) {
        this.view = view;
    }

    @Provides
    OrderSummaryContract$View provideView() {
        return view;
    }

}
