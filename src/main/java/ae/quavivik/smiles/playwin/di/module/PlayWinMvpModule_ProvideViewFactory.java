/*
 * Dagger Factory that yields the PlayWinView held by a PlayWinMvpModule: get() routes through the
 * static provideView, which asks the module and rejects null. The scope metadata ties this binding
 * to ActivityScope.
 */
package ae.quavivik.smiles.playwin.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import playwin.PlayWinView;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class PlayWinMvpModule_ProvideViewFactory implements Factory<PlayWinView> {
  @Override
  public PlayWinView get() {
    return provideView(module);
  }

  public static PlayWinView provideView(PlayWinMvpModule module) {
    // A null from the module, such as a view constructed as null, raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final PlayWinMvpModule module;

  private PlayWinMvpModule_ProvideViewFactory(PlayWinMvpModule module) {
    this.module = module;
  }
}
