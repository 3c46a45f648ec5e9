/*
 * Declares a component that depends on AppComponent and TransactionFilterActivityMvpModule and
 * sets a new presenter on a TransactionsFilterActivity when its injection method is called.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.TransactionsFilterActivity;
import ae.quavivik.smiles.transactions.di.module.TransactionFilterActivityMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {
        TransactionFilterActivityMvpModule.class
    }
)
public interface TransactionFilterActivityComponent {
    void injectTransactionFilterActivity(TransactionsFilterActivity activity);
}
