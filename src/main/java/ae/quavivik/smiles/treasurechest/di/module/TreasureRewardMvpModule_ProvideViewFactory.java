/*
 * Dagger factory for the reward view: get forwards to the static provideView, which reads the view
 * held by a TreasureRewardMvpModule and passes it through Preconditions.checkNotNullFromProvides.
 * A module built with a null view therefore throws NullPointerException when the view is
 * requested, rather than injecting null.
 */
package ae.quavivik.smiles.treasurechest.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import treasurereward.TreasureRewardView;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TreasureRewardMvpModule_ProvideViewFactory implements Factory<TreasureRewardView> {
  private final TreasureRewardMvpModule module;

  public TreasureRewardMvpModule_ProvideViewFactory(TreasureRewardMvpModule module) {
    this.module = module;
  }

  @Override
  public TreasureRewardView get() {
    return provideView(module);
  }

  public static TreasureRewardView provideView(TreasureRewardMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
