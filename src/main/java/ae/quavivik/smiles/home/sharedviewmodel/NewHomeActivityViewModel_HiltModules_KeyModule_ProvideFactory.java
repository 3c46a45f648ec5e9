/*
 * Factory that supplies the NewHomeActivityViewModel key string. get() forwards to the static
 * provide(), which wraps the module call in checkNotNullFromProvides, so a null from the module
 * throws a NullPointerException rather than being added.
 */
package ae.quavivik.smiles.home.sharedviewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewHomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewHomeActivityViewModel_HiltModules$KeyModule.provide());
  }
}
