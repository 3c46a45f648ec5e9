package ae.quavivik.smiles.foodorder.filters;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class NewFilterViewModel_HiltModules$KeyModule {
  // Adds NewFilterViewModel's fully qualified class name to the HiltViewModelMap key set, so Hilt
  // can supply that view model.
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.foodorder.filters.NewFilterViewModel";
  }
}
