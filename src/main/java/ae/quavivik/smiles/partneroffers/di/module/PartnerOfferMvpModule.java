/*
 * Dagger module that holds the view passed to its constructor and provides that same instance as
 * the PartnerOffersContract$View binding, so the view must exist before the component is built.
 */
package ae.quavivik.smiles.partneroffers.di.module;

import ae.quavivik.smiles.partneroffers.mvp.PartnerOffersContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class PartnerOfferMvpModule {

    private final PartnerOffersContract$View view;

    public PartnerOfferMvpModule(PartnerOffersContract$View view) {
        this.view = view;
    }

    @Provides
    PartnerOffersContract$View provideView() {
        return view;
    }

}
