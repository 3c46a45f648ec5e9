/*
 * Declares a component, built from AppComponent and TransactionsFragmentMvpModule, whose single
 * method gives a TransactionsFragment a newly built presenter.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.TransactionsFragment;
import ae.quavivik.smiles.transactions.di.module.TransactionsFragmentMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = TransactionsFragmentMvpModule.class
)
public interface TransactionsFragmentComponent {
    void injectTransactionsFragment(TransactionsFragment fragment);
}
