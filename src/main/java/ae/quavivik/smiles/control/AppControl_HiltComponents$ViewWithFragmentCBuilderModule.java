/*
 * Makes the fragment-bound view subcomponent a child of whatever component installs this module,
 * and gives requests for Hilt's ViewWithFragmentComponentBuilder its builder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ViewWithFragmentC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(AppControl_HiltComponents$ViewWithFragmentC.Builder builder);
}
