package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.ManageAccountsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@SuppressWarnings("unchecked")
@QualifierMetadata
@DaggerGenerated
public final class ManageAccountsActivity_MembersInjector implements MembersInjector<ManageAccountsActivity> {
  /**
   * Assigns the field directly, so manageAccountsPresenter must stay non-private and keep this
   * name to match the signature.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.settings.ManageAccountsActivity.manageAccountsPresenter")
  public static void injectManageAccountsPresenter(ManageAccountsActivity instance,
      ManageAccountsPresenter manageAccountsPresenter) {
    instance.manageAccountsPresenter = manageAccountsPresenter;
  }
}
