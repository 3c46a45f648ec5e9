/*
 * Adds VoucherFragmentViewModel's fully qualified class name to the string set qualified by
 * HiltViewModelMap.KeySet in ActivityRetainedComponent, the same string its BindsModule uses as
 * the map key.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class VoucherFragmentViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherFragmentViewModel";
  }
}
