/*
 * Dagger module that keeps the filter screen's view passed to its constructor and returns that
 * same instance wherever TransactionFilterActivityContract$View is injected.
 */
package ae.quavivik.smiles.transactions.di.module;

import ae.quavivik.smiles.transactions.mvp.TransactionFilterActivityContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class TransactionFilterActivityMvpModule
{
    private final TransactionFilterActivityContract$View view;

    public TransactionFilterActivityMvpModule(TransactionFilterActivityContract$View view)
    {
        this.view = view;
    }

    @Provides
    TransactionFilterActivityContract$View provideView()
    {
        return view;
    }

}
