package ae.quavivik.smiles.kt.presentation.getfoodordersupport;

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
public final class GetFoodOrderSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // get() delegates here. A null from the module method throws a NullPointerException immediately
  // instead of injecting null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GetFoodOrderSupportViewModel_HiltModules$KeyModule.provide());
  }
}
