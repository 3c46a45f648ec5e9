/*
 * Fills the fragment's presenter field with one instance taken from the provider each time
 * injectMembers runs. The static injector writes the field directly, so it only works while that
 * field stays non-private and in this package.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlacesSearchBottomSheetFragment_MembersInjector implements MembersInjector<PlacesSearchBottomSheetFragment> {
  @Override
  public void injectMembers(PlacesSearchBottomSheetFragment instance) {
    // The provider decides whether each call gets a new or a shared presenter.
    injectPlacesSearchPresenter(instance, placesSearchPresenterProvider.get());
  }

  private final Provider<PlacesSearchPresenter> placesSearchPresenterProvider;

  public PlacesSearchBottomSheetFragment_MembersInjector(
      Provider<PlacesSearchPresenter> placesSearchPresenterProvider) {
    this.placesSearchPresenterProvider = placesSearchPresenterProvider;
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.userlocation.PlacesSearchBottomSheetFragment.placesSearchPresenter")
  public static void injectPlacesSearchPresenter(PlacesSearchBottomSheetFragment instance,
      PlacesSearchPresenter placesSearchPresenter) {
    // Plain assignment with no check, so a null presenter would be stored as it is.
    instance.placesSearchPresenter = placesSearchPresenter;
  }
}
