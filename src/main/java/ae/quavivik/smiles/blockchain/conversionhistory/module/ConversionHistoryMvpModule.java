/*
 * Keeps the view passed in at construction and exposes it to the history component's graph.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.module;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class ConversionHistoryMvpModule {

    private final ConversionHistoryContract$View view;

    /**
     * The view is stored unchecked; null surfaces only when the factory provides it.
     */
    public ConversionHistoryMvpModule(ConversionHistoryContract$View view) {
        this.view = view;
    }

    @Provides
    ConversionHistoryContract$View provideView() {
        return view;
    }
}
