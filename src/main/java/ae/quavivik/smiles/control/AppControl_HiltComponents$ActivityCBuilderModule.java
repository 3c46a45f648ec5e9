/*
 * Makes the activity subcomponent a child of whichever component installs this module, and hands
 * out its builder as Hilt's ActivityComponentBuilder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ActivityC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(AppControl_HiltComponents$ActivityC.Builder builder);
}
