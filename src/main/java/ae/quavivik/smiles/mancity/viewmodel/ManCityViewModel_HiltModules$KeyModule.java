/*
 * Adds the fully qualified class name of ManCityViewModel to the HiltViewModelMap key set
 * installed in ActivityRetainedComponent.
 */
package ae.quavivik.smiles.mancity.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ManCityViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // This must match the StringKey on BindsModule.binds exactly, or the key set and the view
    // model map would disagree.
    return "ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel";
  }
}
