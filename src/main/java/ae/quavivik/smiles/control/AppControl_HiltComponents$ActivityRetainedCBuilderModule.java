/*
 * Installed in the singleton component, this makes the activity-retained subcomponent its child
 * and gives requests for Hilt's ActivityRetainedComponentBuilder that subcomponent's builder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ActivityRetainedC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(AppControl_HiltComponents$ActivityRetainedC.Builder builder);
}
