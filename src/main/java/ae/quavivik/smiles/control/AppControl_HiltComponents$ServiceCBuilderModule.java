/*
 * Installed in the singleton component, this makes the service subcomponent its child and hands
 * out its builder as Hilt's ServiceComponentBuilder.
 */
package ae.quavivik.smiles.control;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = AppControl_HiltComponents$ServiceC.class)
@DisableInstallInCheck
abstract interface AppControl_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(AppControl_HiltComponents$ServiceC.Builder builder);
}
