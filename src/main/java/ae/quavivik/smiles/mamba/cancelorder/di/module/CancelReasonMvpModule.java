/*
 * Dagger module holding the CancelReasonContract$View given to its constructor and providing that
 * same instance as the activity-scoped view binding for the presenter.
 */
package ae.quavivik.smiles.mamba.cancelorder.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class CancelReasonMvpModule {

    private final CancelReasonContract$View view;

    public CancelReasonMvpModule(CancelReasonContract$View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    CancelReasonContract$View provideView() {
        return view;
    }


}
