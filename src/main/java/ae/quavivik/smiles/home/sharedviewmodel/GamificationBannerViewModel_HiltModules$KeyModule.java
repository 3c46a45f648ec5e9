/*
 * Adds the fully qualified GamificationBannerViewModel class name to the HiltViewModelMap.KeySet
 * string set in ActivityRetainedComponent. The string must stay identical to the map key of the
 * matching binding, or the view model cannot be found.
 */
package ae.quavivik.smiles.home.sharedviewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class GamificationBannerViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel";
  }
}
