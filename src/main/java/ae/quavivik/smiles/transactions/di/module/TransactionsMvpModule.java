/*
 * Dagger module holding the transactions screen's view given at construction; provideView returns
 * that same instance wherever TransactionsContract$View is injected.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionsContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class TransactionsMvpModule
{
    private final TransactionsContract$View view;

    public TransactionsMvpModule(TransactionsContract$View view)
    {
        this.view = view;
    }

    @Provides
    TransactionsContract$View provideView()
    {
        return view;
    }

}
