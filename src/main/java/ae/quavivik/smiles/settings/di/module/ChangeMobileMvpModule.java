/*
 * Holds one view and exposes it to a component as the ChangeMobileContract$View binding.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.ChangeMobileContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class ChangeMobileMvpModule {

    /**
     * Not null-checked on construction; a null shows up when the factory's provideView runs.
     */
    private final ChangeMobileContract$View view;

    public ChangeMobileMvpModule(ChangeMobileContract$View view) {
        this.view = view;
    }

    @Provides
    ChangeMobileContract$View provideView() {
        return view;
    }

}
