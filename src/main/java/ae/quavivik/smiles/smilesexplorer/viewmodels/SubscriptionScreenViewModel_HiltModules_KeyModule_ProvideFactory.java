/*
 * Dagger factory that exposes SubscriptionScreenViewModel's key string from KeyModule as a String
 * binding qualified for the HiltViewModelMap key set, and get() delegates to the static provide().
 */
package ae.quavivik.smiles.smilesexplorer.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SubscriptionScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not nullable.
    return Preconditions.checkNotNullFromProvides(SubscriptionScreenViewModel_HiltModules$KeyModule.provide());
  }
}
