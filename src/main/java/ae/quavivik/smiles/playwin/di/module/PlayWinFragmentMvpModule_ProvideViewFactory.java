/*
 * Dagger Factory that yields the PlayWinFragmentContract.View from a held
 * PlayWinFragmentMvpModule: get() delegates to the static provideView, which calls the module and
 * checks the result. Unlike the other view factories here, its scope metadata names
 * FragmentScoped.
 */
package ae.quavivik.smiles.playwin.di.module;

import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class PlayWinFragmentMvpModule_ProvideViewFactory implements Factory<PlayWinFragmentContract.View> {
  @Override
  public PlayWinFragmentContract.View get() {
    return provideView(module);
  }

  public static PlayWinFragmentContract.View provideView(PlayWinFragmentMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, such as
    // after being constructed with a null view, so null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final PlayWinFragmentMvpModule module;

  private PlayWinFragmentMvpModule_ProvideViewFactory(PlayWinFragmentMvpModule module) {
    this.module = module;
  }
}
