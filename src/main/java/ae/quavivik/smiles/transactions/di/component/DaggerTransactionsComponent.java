/*
 * Supplies TransactionsPresenter instances directly instead of injecting them into a target
 * object. A Builder takes an AppComponent and a TransactionsMvpModule, and build() fails if either
 * is absent. Each call to injectTransactionPresenter returns a new presenter that combines the
 * AppComponent repository with the module's view, and that view is cached per component instance.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.di.module.TransactionsMvpModule;
import ae.quavivik.smiles.transactions.di.module.TransactionsMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.transactions.mvp.TransactionsContract;
import ae.quavivik.smiles.transactions.mvp.TransactionsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransactionsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TransactionsMvpModule transactionsMvpModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder transactionsMvpModule(TransactionsMvpModule transactionsMvpModule) {
      this.transactionsMvpModule = Preconditions.checkNotNull(transactionsMvpModule);
      return this;
    }

    public TransactionsComponent build() {
      // Throws IllegalStateException if either setter was skipped, checking the module before
      // AppComponent.
      Preconditions.checkBuilderRequirement(transactionsMvpModule, TransactionsMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TransactionsComponentImpl(transactionsMvpModule, appComponent);
    }
  }

  private static final class TransactionsComponentImpl implements TransactionsComponent {
    /**
     * Passed to SwitchingProvider, which reads transactionsMvpModule from this object later.
     */
    private final TransactionsComponentImpl transactionsComponentImpl = this;

    private final AppComponent appComponent;

    private final TransactionsMvpModule transactionsMvpModule;

    /**
     * DoubleCheck makes provideView run only on the first get(). Each later presenter receives the
     * same view object.
     */
    private Provider<TransactionsContract.View> provideViewProvider;

    private TransactionsComponentImpl(TransactionsMvpModule transactionsMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // Must hold the module before any get() on the view provider, because SwitchingProvider
      // reads this field and not the parameter.
      this.transactionsMvpModule = transactionsMvpModuleParam;
      initialize(transactionsMvpModuleParam, appComponentParam);
    }

    private void initialize(final TransactionsMvpModule transactionsMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(transactionsComponentImpl, 0));
    }

    @Override
    public TransactionsPresenter injectTransactionPresenter() {
      // Not cached: two calls give two presenters that share one view. A null repository from
      // AppComponent raises NullPointerException here.
      return new TransactionsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Only id 0 maps to a binding, the module's view.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TransactionsComponentImpl transactionsComponentImpl;

      private final int id;

      SwitchingProvider(TransactionsComponentImpl transactionsComponentImpl, int id) {
        this.transactionsComponentImpl = transactionsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.transactions.mvp.TransactionsContract.View 
          return (T) TransactionsMvpModule_ProvideViewFactory.provideView(transactionsComponentImpl.transactionsMvpModule);

          // Any other id fails with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
