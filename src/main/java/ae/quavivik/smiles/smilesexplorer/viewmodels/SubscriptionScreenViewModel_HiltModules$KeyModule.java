package ae.quavivik.smiles.smilesexplorer.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * The module that provides the {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet} of the
 * {@code @HiltViewModel}-annotated ViewModel (if any).
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SubscriptionScreenViewModel_HiltModules$KeyModule {
  /**
   * Provides the {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet} of the {@code @HiltViewModel}-annotated ViewModel (if any).
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the ViewModel's fully qualified class name, because the key set is matched by
    // name; moving or renaming the class requires changing this string.
    return "ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel";
  }
}
