/*
 * Sets the activity's package-private linkedAccountsPresenter field. injectMembers takes one value
 * from the provider per call and hands it to the static injectLinkedAccountsPresenter, which does
 * the assignment.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.LinkedAccountsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LinkedAccountsActivity_MembersInjector implements MembersInjector<LinkedAccountsActivity> {
  private final Provider<LinkedAccountsPresenter> linkedAccountsPresenterProvider;

  public LinkedAccountsActivity_MembersInjector(Provider<LinkedAccountsPresenter> linkedAccountsPresenterProvider) {
    this.linkedAccountsPresenterProvider = linkedAccountsPresenterProvider;
  }

  @Override
  public void injectMembers(LinkedAccountsActivity instance) {
    // The provider is asked again on every call, so whether two activities share a presenter
    // depends on how the provider is scoped.
    injectLinkedAccountsPresenter(instance, linkedAccountsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.LinkedAccountsActivity.linkedAccountsPresenter")
  public static void injectLinkedAccountsPresenter(LinkedAccountsActivity instance,
      LinkedAccountsPresenter linkedAccountsPresenter) {
    instance.linkedAccountsPresenter = linkedAccountsPresenter;
  }
}
