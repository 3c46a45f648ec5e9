/*
 * Dagger module that keeps the transactions list fragment's view from construction and returns
 * that one instance for every request for TransactionsFragmentContract$View.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class TransactionsFragmentMvpModule
{
    private final TransactionsFragmentContract$View view;

    public TransactionsFragmentMvpModule(TransactionsFragmentContract$View view)
    {
        this.view = view;
    }

    @Provides
    TransactionsFragmentContract$View provideView()
    {
        return view;
    }

}
