/*
 * Holds the view that DaggerSettingsComponent binds as SettingsContract$View.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.SettingsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class SettingsMvpModule {

    /**
     * Not checked for null here; the factory's provideView rejects a null view.
     */
    private final SettingsContract$View view;

    public SettingsMvpModule(SettingsContract$View view) {
        this.view = view;
    }

    @Provides
    SettingsContract$View provideView() {
        return view;
    }

}
