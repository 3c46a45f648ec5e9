/*
 * Dagger factory for the chest view: get forwards to the static provideView, which asks the given
 * TreasureChestMvpModule for its stored view.
 */
package ae.quavivik.smiles.treasurechest.di.module;

import ae.quavivik.smiles.treasurechest.mvp.TreasureChestContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class TreasureChestMvpModule_ProvideViewFactory implements Factory<TreasureChestContract$View> {
  private final TreasureChestMvpModule module;

  public TreasureChestMvpModule_ProvideViewFactory(TreasureChestMvpModule module) {
    this.module = module;
  }

  @Override
  public TreasureChestContract$View get() {
    return provideView(module);
  }

  public static TreasureChestContract$View provideView(TreasureChestMvpModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, for
    // example when it was built with a null view, so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
