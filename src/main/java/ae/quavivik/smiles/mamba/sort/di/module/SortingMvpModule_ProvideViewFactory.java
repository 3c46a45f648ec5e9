/*
 * Exposes the module's view binding as a Factory, either through an instance holding the module or
 * through the static provideView that the component calls.
 */
package ae.quavivik.smiles.mamba.sort.di.module;

import ae.quavivik.smiles.mamba.sort.mvp.SortContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SortingMvpModule_ProvideViewFactory implements Factory<SortContract$View> {
  private final SortingMvpModule module;

  public SortingMvpModule_ProvideViewFactory(SortingMvpModule module) {
    this.module = module;
  }

  @Override
  public SortContract$View get() {
    return provideView(module);
  }

  public static SortContract$View provideView(SortingMvpModule module) {
    // Throws if the module returns null, so a module built with a null view fails when injection
    // runs.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
