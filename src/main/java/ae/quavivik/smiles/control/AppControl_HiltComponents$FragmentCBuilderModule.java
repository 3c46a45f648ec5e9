package ae.quavivik.smiles.control;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$FragmentC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$FragmentCBuilderModule {
}
