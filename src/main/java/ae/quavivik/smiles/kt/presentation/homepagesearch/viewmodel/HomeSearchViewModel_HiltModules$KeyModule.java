/*
 * Contributes the HomeSearchViewModel class name to the HiltViewModelMap key set in the
 * activity-retained component. The text must match that ViewModel's @StringKey map binding
 * character for character.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(
    ActivityRetainedComponent.class
)
public final class HomeSearchViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.HomeSearchViewModel";
  }
}
