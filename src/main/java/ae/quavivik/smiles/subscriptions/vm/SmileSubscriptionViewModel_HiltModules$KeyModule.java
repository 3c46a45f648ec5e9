/*
 * Adds the view model's fully qualified class name to the HiltViewModelMap key set in the
 * activity-retained component. The string must equal the map key used for the same view model, or
 * lookups by class name fail.
 */
package ae.quavivik.smiles.subscriptions.vm;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class SmileSubscriptionViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel";
  }
}
