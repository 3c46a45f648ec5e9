/*
 * Fills the presenter field of TransactionsFilterActivity from a provider, either through
 * injectMembers or by calling the static helper directly.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.transactions.mvp.TransactionFiltersActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionsFilterActivity_MembersInjector implements MembersInjector<TransactionsFilterActivity> {
  /**
   * injectMembers makes a fresh get() call on each injection, so whether activities share one
   * presenter depends on the provider's scope.
   */
  private final Provider<TransactionFiltersActivityPresenter> transactionFiltersActivityPresenterProvider;

  public TransactionsFilterActivity_MembersInjector(
      Provider<TransactionFiltersActivityPresenter> transactionFiltersActivityPresenterProvider) {
    this.transactionFiltersActivityPresenterProvider = transactionFiltersActivityPresenterProvider;
  }

  @Override
  public void injectMembers(TransactionsFilterActivity instance) {
    injectTransactionFiltersActivityPresenter(instance, transactionFiltersActivityPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.transactions.TransactionsFilterActivity.transactionFiltersActivityPresenter")
  public static void injectTransactionFiltersActivityPresenter(
      TransactionsFilterActivity instance,
      TransactionFiltersActivityPresenter transactionFiltersActivityPresenter) {
    // Assigns the field directly, so the field must stay non-private and keep the name recorded in
    // the signature annotation above.
    instance.transactionFiltersActivityPresenter = transactionFiltersActivityPresenter;
  }
}
