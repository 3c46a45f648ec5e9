/*
 * Sets the fragment's presenter from a provider. injectMembers takes a presenter from the provider
 * on each call and passes it to the static helper. The helper writes the fragment's
 * package-visible field directly, which is why that field cannot be private.
 */
package ae.quavivik.smiles.mamba.favoritetab;

import ae.quavivik.smiles.mamba.favoritetab.mvp.FavoriteRestaurantPresenter;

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
public final class FavouriteRestaurantFragment_MembersInjector implements MembersInjector<FavouriteRestaurantFragment> {
  private final Provider<FavoriteRestaurantPresenter> favoriteRestaurantPresenterProvider;

  public FavouriteRestaurantFragment_MembersInjector(
      Provider<FavoriteRestaurantPresenter> favoriteRestaurantPresenterProvider) {
    this.favoriteRestaurantPresenterProvider = favoriteRestaurantPresenterProvider;
  }

  @Override
  public void injectMembers(FavouriteRestaurantFragment instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // how it is scoped.
    injectFavoriteRestaurantPresenter(instance, favoriteRestaurantPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.favoritetab.FavouriteRestaurantFragment.favoriteRestaurantPresenter")
  public static void injectFavoriteRestaurantPresenter(FavouriteRestaurantFragment instance,
      FavoriteRestaurantPresenter favoriteRestaurantPresenter) {
    // Direct field write; the static form lets the presenter be set without building an injector.
    instance.favoriteRestaurantPresenter = favoriteRestaurantPresenter;
  }
}
