/*
 * Supplies the key-set string to Dagger as a Factory: get() and the static provide() both return
 * KeyModule.provide(), passed through a not-null check that fails if that method returns null.
 */
package ae.quavivik.smiles.billpaymentandoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BillPaymentAndOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BillPaymentAndOffersViewModel_HiltModules$KeyModule.provide());
  }
}
