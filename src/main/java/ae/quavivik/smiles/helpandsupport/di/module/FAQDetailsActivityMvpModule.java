/*
 * Dagger module for the FAQ details screen that stores the view given at construction and returns
 * that same instance for each request of the details contract view.
 */
package ae.quavivik.smiles.helpandsupport.di.module;

import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class FAQDetailsActivityMvpModule {

    private final FAQDetailsActivityContract$View view;

    public FAQDetailsActivityMvpModule(FAQDetailsActivityContract$View view) {
        this.view = view;
    }

    @Provides
    FAQDetailsActivityContract$View provideView() {
        return view;
    }
}
