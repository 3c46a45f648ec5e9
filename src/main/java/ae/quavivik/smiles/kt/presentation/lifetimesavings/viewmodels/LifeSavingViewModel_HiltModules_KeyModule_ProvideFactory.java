/*
 * Factory for the LifeSavingViewModel key string. Both get() and the static provide() return
 * LifeSavingViewModel_HiltModules$KeyModule.provide() through checkNotNullFromProvides, so a null
 * result throws instead of entering the key set.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LifeSavingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LifeSavingViewModel_HiltModules$KeyModule.provide());
  }
}
