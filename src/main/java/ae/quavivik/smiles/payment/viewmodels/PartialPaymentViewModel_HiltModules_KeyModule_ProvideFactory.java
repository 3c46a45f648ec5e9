/*
 * Dagger factory for PartialPaymentViewModel's Hilt view-model key. Both get and the static
 * provide return the class-name string from KeyModule.provide after a non-null check.
 */
package ae.quavivik.smiles.payment.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PartialPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null result here would throw instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(PartialPaymentViewModel_HiltModules$KeyModule.provide());
  }
}
