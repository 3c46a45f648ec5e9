/*
 * Dagger Factory that yields the RaffleContract.View held by a RaffleMvpModule: get() routes
 * through the static provideView, which asks the module and rejects null. The scope metadata ties
 * this binding to ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RaffleContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class RaffleMvpModule_ProvideViewFactory implements Factory<RaffleContract.View> {
  @Override
  public RaffleContract.View get() {
    return provideView(module);
  }

  public static RaffleContract.View provideView(RaffleMvpModule module) {
    // A null from the module, such as a view constructed as null, raises NullPointerException here
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final RaffleMvpModule module;

  private RaffleMvpModule_ProvideViewFactory(RaffleMvpModule module) {
    this.module = module;
  }
}
