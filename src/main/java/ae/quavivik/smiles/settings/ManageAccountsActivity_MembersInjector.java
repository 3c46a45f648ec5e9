/*
 * Writes the activity's presenter field for the injection graph. The constructor keeps a provider
 * of presenters. Each injectMembers call takes one presenter from the provider and assigns it to
 * the activity's package-private field through the static helper, which other code can also call
 * directly.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.ManageAccountsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
@QualifierMetadata
@DaggerGenerated
public final class ManageAccountsActivity_MembersInjector implements MembersInjector<ManageAccountsActivity> {
  private final Provider<ManageAccountsPresenter> manageAccountsPresenterProvider;

  public ManageAccountsActivity_MembersInjector(Provider<ManageAccountsPresenter> manageAccountsPresenterProvider) {
    this.manageAccountsPresenterProvider = manageAccountsPresenterProvider;
  }

  @Override
  public void injectMembers(ManageAccountsActivity instance) {
    // The provider is queried on every injection, so each call may supply its own presenter,
    // depending on the provider's scope.
    injectManageAccountsPresenter(instance, manageAccountsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.ManageAccountsActivity.manageAccountsPresenter")
  public static void injectManageAccountsPresenter(ManageAccountsActivity instance,
      ManageAccountsPresenter manageAccountsPresenter) {
    instance.manageAccountsPresenter = manageAccountsPresenter;
  }
}
