/*
 * Dagger factory for the VoucherActivityViewModel key string: get delegates to the static provide,
 * which calls KeyModule.provide and passes the result through checkNotNullFromProvides, so a null
 * from that @Provides method fails instead of entering the set.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VoucherActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoucherActivityViewModel_HiltModules$KeyModule.provide());
  }
}
