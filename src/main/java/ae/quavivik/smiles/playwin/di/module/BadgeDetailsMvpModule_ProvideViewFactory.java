/*
 * Dagger Factory that yields the BadgeDetailsContract.View from a held BadgeDetailsMvpModule:
 * get() delegates to the static provideView, which asks the module and rejects null. The scope
 * metadata records this binding under ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.BadgeDetailsContract;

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
public final class BadgeDetailsMvpModule_ProvideViewFactory implements Factory<BadgeDetailsContract.View> {
  @Override
  public BadgeDetailsContract.View get() {
    return provideView(module);
  }

  public static BadgeDetailsContract.View provideView(BadgeDetailsMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, for
    // example when it was built with a null view, so null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final BadgeDetailsMvpModule module;

  private BadgeDetailsMvpModule_ProvideViewFactory(BadgeDetailsMvpModule module) {
    this.module = module;
  }
}
