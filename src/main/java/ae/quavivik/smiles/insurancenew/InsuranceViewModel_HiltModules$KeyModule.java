/*
 * Adds the InsuranceViewModel class name to the Hilt view model key set in the activity-retained
 * component. The same string keys the binding in the BindsModule map.
 */
package ae.quavivik.smiles.insurancenew;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class InsuranceViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.insurancenew.InsuranceViewModel";
  }
}
