/*
 * Supplies the activity's view to the graph: the module is built with the view instance and
 * returns that same object from provideView.
 */
package ae.quavivik.smiles.switchtoetisalat.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SwitchToEtisalatMvpModule {

    private final SwitchToEtisalatContract$View view;

    public SwitchToEtisalatMvpModule(SwitchToEtisalatContract$View view) {
        this.view = view;
    }

    /**
     * ActivityScope makes the component cache this result, so every injection from one component
     * gets the same view.
     */
    @ActivityScope
    @Provides
    SwitchToEtisalatContract$View provideView() {
        return view;
    }
}
