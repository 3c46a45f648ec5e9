/*
 * Dagger Factory that yields the PointsSummaryContract.View from a held PointsSummaryMvpModule:
 * get() delegates to the static provideView, which calls the module and checks the result. The
 * scope metadata records this binding under ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.PointsSummaryContract;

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
public final class PointsSummaryMvpModule_ProvideViewFactory implements Factory<PointsSummaryContract.View> {
  @Override
  public PointsSummaryContract.View get() {
    return provideView(module);
  }

  public static PointsSummaryContract.View provideView(PointsSummaryMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, for
    // example after being built with a null view, so null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final PointsSummaryMvpModule module;

  private PointsSummaryMvpModule_ProvideViewFactory(PointsSummaryMvpModule module) {
    this.module = module;
  }
}
