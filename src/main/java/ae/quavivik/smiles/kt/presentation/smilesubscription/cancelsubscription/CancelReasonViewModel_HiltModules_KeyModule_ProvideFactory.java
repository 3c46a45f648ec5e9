/*
 * Dagger factory for CancelReasonViewModel's key-set string; get and the static provide both
 * return the module's constant.
 */
package ae.quavivik.smiles.kt.presentation.smilesubscription.cancelsubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CancelReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on first use, so the single shared factory is built lazily, once, and
    // under the JVM's thread-safe class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check guards the provides method's result; this constant is never null.
    return Preconditions.checkNotNullFromProvides(CancelReasonViewModel_HiltModules$KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CancelReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
