/*
 * Fills WishListActivity's injected presenter field. injectMembers takes one presenter from the
 * provider on each call and writes it directly into the package-private field, which is why this
 * class lives in the activity's package.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.wishlist.mvp.WishListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  // Queried anew on each injectMembers call, so the presenter's scope decides whether instances
  // are shared.
  private final Provider<WishListPresenter> wishListPresenterProvider;

  public WishListActivity_MembersInjector(Provider<WishListPresenter> wishListPresenterProvider) {
    this.wishListPresenterProvider = wishListPresenterProvider;
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    injectWishListPresenter(instance, wishListPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.wishlist.WishListActivity.wishListPresenter")
  public static void injectWishListPresenter(WishListActivity instance,
      WishListPresenter wishListPresenter) {
    // Writes the field directly, with no null check on either argument.
    instance.wishListPresenter = wishListPresenter;
  }
}
