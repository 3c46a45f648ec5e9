/*
 * Exposes KeyModule.provide as a Factory of the key-set string. Both get and the static provide
 * return the same class name string. Because the factory holds no state, create always hands back
 * one shared instance.
 */
package ae.quavivik.smiles.mancity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LatestUpdatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LatestUpdatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(LatestUpdatesViewModel_HiltModules$KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LatestUpdatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LatestUpdatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
