/*
 * Adds the EHealthViewModel class name to Hilt's ViewModel key set in the activity-retained
 * component. The string must match the StringKey the BindsModule uses to put the ViewModel into
 * its map.
 */
package ae.quavivik.smiles.ehealth.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class EHealthViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel";
  }
}
