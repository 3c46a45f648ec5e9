/*
 * Keeps the ConvertContract$View given at construction and returns that exact object for the view
 * binding, with no null check of its own.
 */
package ae.quavivik.smiles.blockchain.convert.module;

import ae.quavivik.smiles.blockchain.convert.mvp.ConvertContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class ConvertMvpModule {
    private final ConvertContract$View view;

    public ConvertMvpModule(ConvertContract$View view) {
        this.view = view;
    }

    @Provides
    ConvertContract$View provideView() {
        return view;
    }
}
