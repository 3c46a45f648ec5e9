package ae.quavivik.smiles.base.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class BaseViewModel_HiltModules$KeyModule {
  /**
   * This string must equal BaseViewModel's fully qualified name, or the view model drops out of
   * Hilt's key set.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.base.viewmodel.BaseViewModel";
  }
}
