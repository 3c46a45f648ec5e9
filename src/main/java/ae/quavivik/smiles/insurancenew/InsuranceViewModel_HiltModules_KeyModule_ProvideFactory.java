/*
 * Stateless factory that returns the key-set string from KeyModule.provide on each get.
 * checkNotNullFromProvides throws if provide ever returns null.
 */
package ae.quavivik.smiles.insurancenew;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class InsuranceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InsuranceViewModel_HiltModules$KeyModule.provide());
  }
}
