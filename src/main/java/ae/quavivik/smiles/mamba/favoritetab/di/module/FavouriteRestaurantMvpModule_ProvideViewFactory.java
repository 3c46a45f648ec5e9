/*
 * Factory that supplies the favourite-restaurants view by asking the module each time get is
 * called; the static provideView lets a component do the same without a factory instance. The
 * scope metadata ties the binding to the activity scope.
 */
package ae.quavivik.smiles.mamba.favoritetab.di.module;

import ae.quavivik.smiles.mamba.favoritetab.mvp.FavouriteRestaurantFragmentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FavouriteRestaurantMvpModule_ProvideViewFactory implements Factory<FavouriteRestaurantFragmentContract$View> {
  private final FavouriteRestaurantMvpModule module;

  public FavouriteRestaurantMvpModule_ProvideViewFactory(FavouriteRestaurantMvpModule module) {
    this.module = module;
  }

  @Override
  public FavouriteRestaurantFragmentContract$View get() {
    return provideView(module);
  }

  public static FavouriteRestaurantFragmentContract$View provideView(FavouriteRestaurantMvpModule module) {
    // Throws if the module returns null, so a null view fails at injection time rather than at
    // first use.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
