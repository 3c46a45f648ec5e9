package ae.quavivik.smiles.control;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Installed by SingletonC, making ServiceC a direct child of it.
 */
@dagger.Module(subcomponents = AppControl_HiltComponents$ServiceC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ServiceCBuilderModule {
}
