/*
 * Hands the view held by a CitiesMvpModule to Dagger, through get or the static provideView.
 */
package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, matching the unscoped provider, though the module still returns the same
 * view each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitiesMvpModule_ProvideViewFactory implements Factory<CitiesContract.View> {
  // Set once, which ties this factory to one module.
  private final CitiesMvpModule module;

  public CitiesMvpModule_ProvideViewFactory(CitiesMvpModule module) {
    this.module = module;
  }

  @Override
  public CitiesContract.View get() {
    return provideView(module);
  }

  public static CitiesMvpModule_ProvideViewFactory create(CitiesMvpModule module) {
    return new CitiesMvpModule_ProvideViewFactory(module);
  }

  public static CitiesContract.View provideView(CitiesMvpModule instance) {
    // Throws NullPointerException when the module's view is null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
