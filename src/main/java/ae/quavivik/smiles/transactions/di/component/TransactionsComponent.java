/*
 * Declares a component, built from AppComponent and TransactionsMvpModule, that returns a new
 * TransactionsPresenter with its repository and view filled in on every call.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.di.module.TransactionsMvpModule;
import ae.quavivik.smiles.transactions.mvp.TransactionsPresenter;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = {TransactionsMvpModule.class}
)
public interface TransactionsComponent {

    TransactionsPresenter injectTransactionPresenter();
}
