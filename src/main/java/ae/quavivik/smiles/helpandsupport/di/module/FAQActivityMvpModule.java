/*
 * Dagger module that holds the FAQ screen's view passed to its constructor and supplies that same
 * instance whenever the contract view type is requested.
 */
package ae.quavivik.smiles.helpandsupport.di.module;

import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class FAQActivityMvpModule {

    private final FAQActivityContract$View view;

    public FAQActivityMvpModule(FAQActivityContract$View view) {
        this.view = view;
    }

    @Provides
    FAQActivityContract$View provideView() {
        return view;
    }
}
