/*
 * Hands the view held by a PlacesSearchMvpModule to Dagger, through get or the static provideView.
 */
package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata is empty, so the binding is unscoped and get asks the module on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlacesSearchMvpModule_ProvideViewFactory implements Factory<PlacesSearchContract.View> {
  private final PlacesSearchMvpModule module;

  public PlacesSearchMvpModule_ProvideViewFactory(PlacesSearchMvpModule module) {
    this.module = module;
  }

  @Override
  public PlacesSearchContract.View get() {
    return provideView(module);
  }

  // Equivalent to the constructor: it binds a new factory to the given module.
  public static PlacesSearchMvpModule_ProvideViewFactory create(PlacesSearchMvpModule module) {
    return new PlacesSearchMvpModule_ProvideViewFactory(module);
  }

  public static PlacesSearchContract.View provideView(PlacesSearchMvpModule instance) {
    // A null view is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
