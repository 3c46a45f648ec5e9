/*
 * Dagger module that supplies the dependency graph with the one DeliveryToPickUpContract$View
 * passed to its constructor; @DisableInstallInCheck lets Hilt accept it without @InstallIn.
 */
package ae.quavivik.smiles.mamba.ordertracking.di.module;

import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class DeliveryToPickMvpModule {

    /**
     * Set once in the constructor and returned as-is by every provideView call.
     */
    private final DeliveryToPickUpContract$View view;

    public DeliveryToPickMvpModule(DeliveryToPickUpContract$View view) {
        this.view = view;
    }

    @Provides
    DeliveryToPickUpContract$View provideView() {
        return view;
    }

}
