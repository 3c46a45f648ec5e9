/*
 * Supplies the SmilesViewOne held by a FavouritesFragmentMvpModule to the dependency graph: get()
 * goes through the static provideView, which asks the module and rejects a null result, so each
 * call hands back the view the module was built with.
 */
package ae.quavivik.smiles.wishlist.di.module;

import app.ui.view2.SmilesViewOne;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavouritesFragmentMvpModule_ProvideViewFactory implements Factory<SmilesViewOne> {
  private final FavouritesFragmentMvpModule module;

  public FavouritesFragmentMvpModule_ProvideViewFactory(FavouritesFragmentMvpModule module) {
    this.module = module;
  }

  @Override
  public SmilesViewOne get() {
    return provideView(module);
  }

  public static FavouritesFragmentMvpModule_ProvideViewFactory create(FavouritesFragmentMvpModule module) {
    return new FavouritesFragmentMvpModule_ProvideViewFactory(module);
  }

  public static SmilesViewOne provideView(FavouritesFragmentMvpModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module holds a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
