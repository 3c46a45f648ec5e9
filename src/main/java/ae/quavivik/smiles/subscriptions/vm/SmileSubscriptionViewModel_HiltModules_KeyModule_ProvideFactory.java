/*
 * Factory that hands out the key-set string from KeyModule. get delegates to the static provide,
 * which passes the value through Preconditions.checkNotNullFromProvides, so a null from the module
 * method would fail at once. KeyModule returns a constant, so that check always passes.
 */
package ae.quavivik.smiles.subscriptions.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SmileSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SmileSubscriptionViewModel_HiltModules$KeyModule.provide());
  }
}
