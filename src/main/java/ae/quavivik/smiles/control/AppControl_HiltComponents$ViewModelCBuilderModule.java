package ae.quavivik.smiles.control;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Installed by ActivityRetainedC, so ViewModelC sits below retained, not activity.
 */
@dagger.Module(subcomponents = AppControl_HiltComponents$ViewModelC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ViewModelCBuilderModule {
}
