package ae.quavivik.smiles.payment.ui.promocodes;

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
public final class PromoCodeViewModel_HiltModules$KeyModule {
  /**
   * Must equal the view model's fully qualified class name; update it if that class is renamed or
   * moved.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {

    return "ae.quavivik.smiles.payment.ui.promocodes.PromoCodeViewModel";
  }
}
