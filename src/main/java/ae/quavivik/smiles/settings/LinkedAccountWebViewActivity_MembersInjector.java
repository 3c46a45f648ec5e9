/*
 * Puts the presenter into LinkedAccountWebViewActivity's injected field. The constructor stores a
 * provider; injectMembers takes one presenter from it per call and assigns it through the static
 * helper, which writes the package-visible field directly.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.LinkedAccountWebViewPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LinkedAccountWebViewActivity_MembersInjector implements
    MembersInjector<LinkedAccountWebViewActivity> {
  private final Provider<LinkedAccountWebViewPresenter> linkedAccountWebViewPresenterProvider;

  public LinkedAccountWebViewActivity_MembersInjector(
      Provider<LinkedAccountWebViewPresenter> linkedAccountWebViewPresenterProvider) {
    this.linkedAccountWebViewPresenterProvider = linkedAccountWebViewPresenterProvider;
  }

  @Override
  public void injectMembers(LinkedAccountWebViewActivity linkedAccountWebViewActivity) {
    // Whether get returns a new presenter or a shared one depends on how the provider is scoped.
    injectLinkedAccountWebViewPresenter(linkedAccountWebViewActivity, linkedAccountWebViewPresenterProvider.get());
  }

  /**
   * Records the full name of the field this helper fills.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.settings.LinkedAccountWebViewActivity.linkedAccountWebViewPresenter")
  public static void injectLinkedAccountWebViewPresenter(LinkedAccountWebViewActivity linkedAccountWebViewActivity,
      LinkedAccountWebViewPresenter linkedAccountWebViewPresenter) {
    linkedAccountWebViewActivity.linkedAccountWebViewPresenter = linkedAccountWebViewPresenter;
  }
}
