/*
 * Registers SmileSubscriptionSummaryViewModel's class name in the activity-retained component. The
 * string must stay identical to the StringKey in its BindsModule, so a rename of the class has to
 * change both.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Contributes the view model's class name to Hilt's view model key set.
 */
@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
public final class SmileSubscriptionSummaryViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.kt.presentation.smilesubscription.managesubscription.viewmodel.SmileSubscriptionSummaryViewModel";
  }
}
