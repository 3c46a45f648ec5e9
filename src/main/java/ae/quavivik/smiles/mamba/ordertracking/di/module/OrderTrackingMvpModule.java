/*
 * Dagger module that supplies the graph with the OrderTrackingContract$View given to its
 * constructor; @DisableInstallInCheck lets Hilt accept it without @InstallIn.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class OrderTrackingMvpModule {

    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    private final OrderTrackingContract$View view;

    public OrderTrackingMvpModule(OrderTrackingContract$View view) {
        this.view = view;
    }

    @Provides
    OrderTrackingContract$View provideView() {
        return view;
    }

}
