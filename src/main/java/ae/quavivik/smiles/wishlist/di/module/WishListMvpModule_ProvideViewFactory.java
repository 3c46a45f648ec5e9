/*
 * Factory for the SmilesViewTwo held by a WishListMvpModule; the static provideView lets generated
 * code get the view without a factory instance, and get() just calls it with the stored module.
 */
package ae.quavivik.smiles.wishlist.di.module;

import app.ui.view2.SmilesViewTwo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishListMvpModule_ProvideViewFactory implements Factory<SmilesViewTwo> {
  private final WishListMvpModule module;

  public WishListMvpModule_ProvideViewFactory(WishListMvpModule module) {
    this.module = module;
  }

  @Override
  public SmilesViewTwo get() {
    return provideView(module);
  }

  public static WishListMvpModule_ProvideViewFactory create(WishListMvpModule module) {
    return new WishListMvpModule_ProvideViewFactory(module);
  }

  public static SmilesViewTwo provideView(WishListMvpModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
