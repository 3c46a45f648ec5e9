/*
 * Dagger Factory that yields the BadgesContract.View held by a BadgesMvpModule: get() routes
 * through the static provideView, which asks the module and rejects null. The scope metadata ties
 * this binding to ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.BadgesContract;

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
public final class BadgesMvpModule_ProvideViewFactory implements Factory<BadgesContract.View> {
  @Override
  public BadgesContract.View get() {
    return provideView(module);
  }

  public static BadgesContract.View provideView(BadgesMvpModule module) {
    // A null from the module, such as a view constructed as null, raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final BadgesMvpModule module;

  private BadgesMvpModule_ProvideViewFactory(BadgesMvpModule module) {
    this.module = module;
  }
}
