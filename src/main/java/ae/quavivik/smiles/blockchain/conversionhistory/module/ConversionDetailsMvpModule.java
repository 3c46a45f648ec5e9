/*
 * Holds the view given at construction and provides it to the details component's graph.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.module;

import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionDetailsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class ConversionDetailsMvpModule {

    private final ConversionDetailsContract$View view;

    /**
     * No null check here; a null view fails later, when the factory provides it.
     */
    public ConversionDetailsMvpModule(ConversionDetailsContract$View view) {
        this.view = view;
    }

    @Provides
    ConversionDetailsContract$View provideView() {
        return view;
    }
}
