/*
 * Makes the view subcomponent a child of whichever component installs this module, and exposes its
 * builder as Hilt's ViewComponentBuilder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ViewC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(AppControl_HiltComponents$ViewC.Builder builder);
}
