/*
 * Static provider for the transactions screen's view under the activity scope: provideView fetches
 * the view from the given module instance and passes it through Dagger's null check, so a null
 * view stops injection with an exception.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsMvpModule_ProvideViewFactory implements Factory<TransactionsContract$View> {
  @Override
  public TransactionsContract$View get() {
    throw new AssertionError();
  }

  public static TransactionsContract$View provideView(TransactionsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
