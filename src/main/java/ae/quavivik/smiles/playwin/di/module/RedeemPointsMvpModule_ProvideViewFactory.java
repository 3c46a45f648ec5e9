/*
 * Dagger Factory that yields the RedeemPointsContract.View from a held RedeemPointsMvpModule:
 * get() delegates to the static provideView, which calls the module and rejects null. The scope
 * metadata records this binding under ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.RedeemPointsContract;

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
public final class RedeemPointsMvpModule_ProvideViewFactory implements Factory<RedeemPointsContract.View> {
  @Override
  public RedeemPointsContract.View get() {
    return provideView(module);
  }

  public static RedeemPointsContract.View provideView(RedeemPointsMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, for
    // example when it was built with a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final RedeemPointsMvpModule module;

  private RedeemPointsMvpModule_ProvideViewFactory(RedeemPointsMvpModule module) {
    this.module = module;
  }
}
