/*
 * Carries the TravelPartnerContract$View given by the activity into the graph as an @ActivityScope
 * binding; a null view is accepted here but rejected when first provided.
 */
package ae.quavivik.smiles.travel.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.travel.mvp.TravelPartnerContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class TravelPartnerMvpModule {

    private final TravelPartnerContract$View view;

    public TravelPartnerMvpModule(TravelPartnerContract$View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TravelPartnerContract$View provideView() {
        return view;
    }
}
