/*
 * Holds the TravelContract$View handed in by the activity and exposes it as an @ActivityScope
 * binding, so a component reuses the one view it was built with.
 */
package ae.quavivik.smiles.travel.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.travel.mvp.TravelContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class TravelMvpModule {

    private final TravelContract$View view;

    public TravelMvpModule(TravelContract$View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TravelContract$View provideView() {
        return view;
    }
}
