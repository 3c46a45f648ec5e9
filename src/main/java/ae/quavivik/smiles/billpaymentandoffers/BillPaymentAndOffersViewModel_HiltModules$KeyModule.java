/*
 * Adds the view model's class name to the HiltViewModelMap key set in the activity-retained
 * component; this string must match the map key under which BillPaymentAndOffersViewModel is
 * bound.
 */
package ae.quavivik.smiles.billpaymentandoffers;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class BillPaymentAndOffersViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersViewModel";
  }
}
