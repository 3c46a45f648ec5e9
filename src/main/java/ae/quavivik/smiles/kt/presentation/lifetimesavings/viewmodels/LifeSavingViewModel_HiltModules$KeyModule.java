/*
 * Adds the fully qualified LifeSavingViewModel class name to the HiltViewModelMap key set in the
 * activity-retained component. The string equals the @StringKey in
 * LifeSavingViewModel_HiltModules$BindsModule, so the two must change together.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class LifeSavingViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel";
  }
}
