/*
 * Dagger Factory for the key-set string. get() delegates to the static provide(), which checks
 * KeyModule.provide() for null and throws if it is; the constant literal never is.
 */
package ae.quavivik.smiles.mancity.payment.paymentlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ManCityPaymentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManCityPaymentListViewModel_HiltModules$KeyModule.provide());
  }
}
