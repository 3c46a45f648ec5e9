/*
 * Declares the fragment subcomponent as a child of any component installing this module, and binds
 * its builder to Hilt's FragmentComponentBuilder type.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$FragmentC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(AppControl_HiltComponents$FragmentC.Builder builder);
}
