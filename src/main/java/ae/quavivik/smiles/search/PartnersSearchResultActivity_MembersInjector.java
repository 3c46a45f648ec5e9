/*
 * Fills the activity's presenter field. Each injectMembers call takes one presenter from the
 * provider and assigns it straight to the package-private field.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.search.mvp.PartnersSearchResultPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PartnersSearchResultActivity_MembersInjector implements MembersInjector<PartnersSearchResultActivity> {
  /**
   * Supplies the presenter; get() is called once for each injectMembers call.
   */
  private final Provider<PartnersSearchResultPresenter> partnersSearchResultPresenterProvider;

  public PartnersSearchResultActivity_MembersInjector(
      Provider<PartnersSearchResultPresenter> partnersSearchResultPresenterProvider) {
    this.partnersSearchResultPresenterProvider = partnersSearchResultPresenterProvider;
  }

  @Override
  public void injectMembers(PartnersSearchResultActivity instance) {
    injectPartnersSearchResultPresenter(instance, partnersSearchResultPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.search.PartnersSearchResultActivity.partnersSearchResultPresenter")
  public static void injectPartnersSearchResultPresenter(PartnersSearchResultActivity instance,
      PartnersSearchResultPresenter partnersSearchResultPresenter) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.partnersSearchResultPresenter = partnersSearchResultPresenter;
  }
}
