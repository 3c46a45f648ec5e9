/*
 * Dagger factory that supplies the DiscountSummaryViewModel key-set string. Its metadata records
 * the HiltViewModelMap.KeySet qualifier and no scope.
 */
package ae.quavivik.smiles.kt.presentation.offersummary.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DiscountSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide(), so instance and static callers get the same string.
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DiscountSummaryViewModel_HiltModules$KeyModule.provide());
  }
}
