/*
 * Installed in the activity-retained component, this makes the view-model subcomponent its child
 * and binds its builder to Hilt's ViewModelComponentBuilder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ViewModelC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(AppControl_HiltComponents$ViewModelC.Builder builder);
}
