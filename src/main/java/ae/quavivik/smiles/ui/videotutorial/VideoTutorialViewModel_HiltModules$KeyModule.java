package ae.quavivik.smiles.ui.videotutorial;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class VideoTutorialViewModel_HiltModules$KeyModule {
  /**
   * Adds this view model's fully qualified class name to the Hilt key set, so renaming the class
   * needs this string updated too.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.ui.videotutorial.VideoTutorialViewModel";
  }
}
