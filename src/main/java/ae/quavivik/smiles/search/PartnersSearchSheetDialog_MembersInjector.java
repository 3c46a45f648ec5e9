/*
 * Sets the presenter field of a PartnersSearchSheetDialog from a Provider. Each injectMembers call
 * takes one SearchTagsPresenter from the provider and passes it to the static
 * injectSearchTagsPresenter, which writes the package-visible field directly.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.search.mvp.SearchTagsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PartnersSearchSheetDialog_MembersInjector implements MembersInjector<PartnersSearchSheetDialog> {
  private final Provider<SearchTagsPresenter> searchTagsPresenterProvider;

  public PartnersSearchSheetDialog_MembersInjector(Provider<SearchTagsPresenter> searchTagsPresenterProvider) {
    this.searchTagsPresenterProvider = searchTagsPresenterProvider;
  }

  @Override
  public void injectMembers(PartnersSearchSheetDialog instance) {
    injectSearchTagsPresenter(instance, searchTagsPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.search.PartnersSearchSheetDialog.searchTagsPresenter")
  public static void injectSearchTagsPresenter(PartnersSearchSheetDialog instance,
      SearchTagsPresenter searchTagsPresenter) {
    instance.searchTagsPresenter = searchTagsPresenter;
  }
}
