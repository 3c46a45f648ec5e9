package ae.quavivik.smiles.foodorder.filters;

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
public final class NewFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // get() delegates here. A null from the module method throws a NullPointerException immediately
  // instead of injecting null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewFilterViewModel_HiltModules$KeyModule.provide());
  }
}
