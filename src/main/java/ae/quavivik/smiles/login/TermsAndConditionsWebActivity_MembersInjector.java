/*
 * Fills TermsAndConditionsWebActivity's presenter field: injectMembers fetches a presenter from
 * the provider on every call and hands it to the static injectTermsAndConditionsPresenter, which
 * assigns the field directly.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.mvp.TermsAndConditionsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TermsAndConditionsWebActivity_MembersInjector implements MembersInjector<TermsAndConditionsWebActivity> {
  private final Provider<TermsAndConditionsPresenter> termsAndConditionsPresenterProvider;

  public TermsAndConditionsWebActivity_MembersInjector(
      Provider<TermsAndConditionsPresenter> termsAndConditionsPresenterProvider) {
    this.termsAndConditionsPresenterProvider = termsAndConditionsPresenterProvider;
  }

  @Override
  public void injectMembers(TermsAndConditionsWebActivity instance) {
    // Each injection calls get again, so whether presenters are shared between activities depends
    // on the provider.
    injectTermsAndConditionsPresenter(instance, termsAndConditionsPresenterProvider.get());
  }

  /**
   * The direct assignment works only while the field stays non-private and both classes share a
   * package.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.login.TermsAndConditionsWebActivity.termsAndConditionsPresenter")
  public static void injectTermsAndConditionsPresenter(TermsAndConditionsWebActivity instance,
      TermsAndConditionsPresenter termsAndConditionsPresenter) {
    instance.termsAndConditionsPresenter = termsAndConditionsPresenter;
  }
}
