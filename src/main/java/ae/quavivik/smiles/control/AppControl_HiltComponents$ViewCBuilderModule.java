package ae.quavivik.smiles.control;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Installed by ActivityC, so plain views get ViewC under the activity.
 */
@dagger.Module(subcomponents = AppControl_HiltComponents$ViewC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ViewCBuilderModule {
}
