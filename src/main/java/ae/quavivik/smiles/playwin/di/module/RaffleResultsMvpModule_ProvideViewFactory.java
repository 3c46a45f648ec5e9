/*
 * Dagger Factory that yields the RaffleResultsContract.View from a held RaffleResultsMvpModule:
 * get() delegates to the static provideView, which calls the module and checks the result. The
 * scope metadata records this binding under ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RaffleResultsContract;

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
public final class RaffleResultsMvpModule_ProvideViewFactory implements Factory<RaffleResultsContract.View> {
  @Override
  public RaffleResultsContract.View get() {
    return provideView(module);
  }

  public static RaffleResultsContract.View provideView(RaffleResultsMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, for
    // example after being built with a null view, so null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final RaffleResultsMvpModule module;

  private RaffleResultsMvpModule_ProvideViewFactory(RaffleResultsMvpModule module) {
    this.module = module;
  }
}
