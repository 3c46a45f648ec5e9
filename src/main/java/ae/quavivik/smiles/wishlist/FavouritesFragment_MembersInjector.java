/*
 * Injects the presenter into a FavouritesFragment's package-visible field, taking a value from the
 * provider on each injectMembers call.
 */
package ae.quavivik.smiles.wishlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<FavouritesFragmentPresenter> favouritesFragmentPresenterProvider;

  public FavouritesFragment_MembersInjector(
      Provider<FavouritesFragmentPresenter> favouritesFragmentPresenterProvider) {
    this.favouritesFragmentPresenterProvider = favouritesFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // The provider is queried once per call, so the scope of the presenter binding decides whether
    // fragments share an instance.
    injectFavouritesFragmentPresenter(instance, favouritesFragmentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.wishlist.FavouritesFragment.favouritesFragmentPresenter")
  public static void injectFavouritesFragmentPresenter(
      FavouritesFragment instance, FavouritesFragmentPresenter favouritesFragmentPresenter) {
    // Plain field assignment, which is why the field in FavouritesFragment cannot be private.
    instance.favouritesFragmentPresenter = favouritesFragmentPresenter;
  }
}
