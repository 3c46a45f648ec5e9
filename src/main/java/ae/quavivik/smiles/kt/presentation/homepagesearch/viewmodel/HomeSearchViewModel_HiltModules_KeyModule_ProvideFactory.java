/*
 * get() delegates to the static provide(), which calls KeyModule.provide() and rejects a null
 * result through Preconditions.checkNotNullFromProvides. The metadata annotations record no scope
 * and the HiltViewModelMap.KeySet qualifier for this String.
 */
package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeSearchViewModel_HiltModules$KeyModule.provide());
  }
}
