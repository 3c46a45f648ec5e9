/*
 * Carries the view instance passed in at construction into the injection graph, so the presenter
 * receives the screen that created the module.
 */
package ae.quavivik.smiles.smilesshop.di.module;

import ae.quavivik.smiles.smilesshop.mvp.SmilesShopContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SmilesShopMvpModule {

    private final SmilesShopContract$View view;

    public SmilesShopMvpModule(SmilesShopContract$View view) {
        this.view = view;
    }

    @Provides
    SmilesShopContract$View provideView() {
        return view;
    }

}
