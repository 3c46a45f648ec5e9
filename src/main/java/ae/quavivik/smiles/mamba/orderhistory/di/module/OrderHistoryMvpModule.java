/*
 * Holds the screen's view given at construction and binds it as the contract view. A null stored
 * here is only rejected when the binding is requested.
 */
package ae.quavivik.smiles.mamba.orderhistory.di.module;

import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@dagger.Module
public class OrderHistoryMvpModule {

    private final OrderHistoryActivityContract$View view;

    public OrderHistoryMvpModule(OrderHistoryActivityContract$View view) {
        this.view = view;
    }

    @Provides
    OrderHistoryActivityContract$View provideView() {
        return view;
    }

}
