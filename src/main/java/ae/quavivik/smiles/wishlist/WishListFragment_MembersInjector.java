/*
 * Fills WishListFragment's injected presenter field. injectMembers takes one presenter from the
 * provider on each call and assigns it directly to the package-private field. onAttach depends on
 * this assignment, because it passes the personalization source to the presenter straight after
 * injection.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.wishlist.mvp.WishListFragmentPresenter;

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
public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
  // Queried on every injectMembers call, so a re-attached fragment receives whatever the provider
  // returns at that time.
  private final Provider<WishListFragmentPresenter> wishListFragmentPresenterProvider;

  public WishListFragment_MembersInjector(
      Provider<WishListFragmentPresenter> wishListFragmentPresenterProvider) {
    this.wishListFragmentPresenterProvider = wishListFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(WishListFragment instance) {
    injectWishListFragmentPresenter(instance, wishListFragmentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.wishlist.WishListFragment.wishListFragmentPresenter")
  public static void injectWishListFragmentPresenter(WishListFragment instance,
      WishListFragmentPresenter wishListFragmentPresenter) {
    // A direct field write, which works only because this class and the fragment share a package.
    instance.wishListFragmentPresenter = wishListFragmentPresenter;
  }
}
