/*
 * Adds the ManCityPartialPaymentViewModel class name to Hilt's ViewModel key set in
 * ActivityRetainedComponent. The string must stay equal to the @StringKey in the BindsModule so
 * both name the same entry.
 */
package ae.quavivik.smiles.mancity.payment.partialpayment;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ManCityPartialPaymentViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.mancity.payment.partialpayment.ManCityPartialPaymentViewModel";
  }
}
