/*
 * Sets the fragment's presenter field, taking a value from the provider each time injectMembers
 * runs. The static method writes the package-private field directly, so other injection code can
 * set it without an injector instance.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  private final Provider<TransactionsFragmentPresenter> transactionsFragmentPresenterProvider;

  public TransactionsFragment_MembersInjector(
      Provider<TransactionsFragmentPresenter> transactionsFragmentPresenterProvider) {
    this.transactionsFragmentPresenterProvider = transactionsFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // get is called once per injection; whether the presenter is shared or new depends on the
    // provider's binding.
    injectTransactionsFragmentPresenter(instance, transactionsFragmentPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.transactions.TransactionsFragment.transactionsFragmentPresenter")
  public static void injectTransactionsFragmentPresenter(TransactionsFragment instance,
      TransactionsFragmentPresenter transactionsFragmentPresenter) {
    instance.transactionsFragmentPresenter = transactionsFragmentPresenter;
  }
}
