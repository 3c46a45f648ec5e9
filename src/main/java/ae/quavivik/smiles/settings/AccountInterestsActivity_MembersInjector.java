/*
 * Writes the presenter into AccountInterestsActivity's field for Dagger. injectMembers takes one
 * instance from the provider on each call and passes it to the static helper, which assigns the
 * field directly. Because the helper sits in the same package, the activity's field only needs
 * package access, not public.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.AccountsInterestPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountInterestsActivity_MembersInjector implements MembersInjector<AccountInterestsActivity> {
  private final Provider<AccountsInterestPresenter> accountsInterestPresenterProvider;

  public AccountInterestsActivity_MembersInjector(Provider<AccountsInterestPresenter> accountsInterestPresenterProvider) {
    this.accountsInterestPresenterProvider = accountsInterestPresenterProvider;
  }

  @Override
  public void injectMembers(AccountInterestsActivity instance) {
    // Asks the provider again on every call; whether this yields a new presenter depends on how
    // the presenter is bound.
    injectAccountsInterestPresenter(instance, accountsInterestPresenterProvider.get());
  }

  public AccountInterestsActivity_MembersInjector() {
    this(null);
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.AccountInterestsActivity.accountsInterestPresenter")
  public static void injectAccountsInterestPresenter(AccountInterestsActivity instance,
      AccountsInterestPresenter accountsInterestPresenter) {
    instance.accountsInterestPresenter = accountsInterestPresenter;
  }
}
