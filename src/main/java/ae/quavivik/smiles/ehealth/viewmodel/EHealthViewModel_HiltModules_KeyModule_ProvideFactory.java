/*
 * Factory form of the key-set provider. get and the static provide both return KeyModule.provide's
 * class-name string after a non-null check, and no module instance is needed because that provider
 * is static.
 */
package ae.quavivik.smiles.ehealth.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EHealthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EHealthViewModel_HiltModules$KeyModule.provide());
  }
}
