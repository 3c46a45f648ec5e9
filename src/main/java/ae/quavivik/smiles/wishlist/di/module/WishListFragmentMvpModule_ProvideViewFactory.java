/*
 * Dagger factory exposing the WishListFragmentContract$View stored in a WishListFragmentMvpModule;
 * create and the constructor only keep the module, and each get() reads the view again through the
 * static provideView.
 */
package ae.quavivik.smiles.wishlist.di.module;

import ae.quavivik.smiles.wishlist.mvp.WishListFragmentContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishListFragmentMvpModule_ProvideViewFactory implements Factory<WishListFragmentContract$View> {
  private final WishListFragmentMvpModule module;

  public WishListFragmentMvpModule_ProvideViewFactory(WishListFragmentMvpModule module) {
    this.module = module;
  }

  @Override
  public WishListFragmentContract$View get() {
    return provideView(module);
  }

  public static WishListFragmentMvpModule_ProvideViewFactory create(WishListFragmentMvpModule module) {
    return new WishListFragmentMvpModule_ProvideViewFactory(module);
  }

  public static WishListFragmentContract$View provideView(WishListFragmentMvpModule instance) {
    // A module constructed with a null view fails here with a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
