/*
 * Wires the transaction filter activity to its presenter. A Builder collects an AppComponent and a
 * TransactionFilterActivityMvpModule, and build() refuses to continue unless both were set.
 * injectTransactionFilterActivity then builds a new TransactionFiltersActivityPresenter from the
 * AppComponent repository and the module's view, and assigns it to the activity. The view comes
 * from a SwitchingProvider wrapped in DoubleCheck, so every presenter made by one component
 * instance shares a single view.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.TransactionsFilterActivity;
import ae.quavivik.smiles.transactions.TransactionsFilterActivity_MembersInjector;
import ae.quavivik.smiles.transactions.di.module.TransactionFilterActivityMvpModule;
import ae.quavivik.smiles.transactions.di.module.TransactionFilterActivityMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.transactions.mvp.TransactionFilterActivityContract;
import ae.quavivik.smiles.transactions.mvp.TransactionFiltersActivityPresenter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransactionFilterActivityComponent {
  // Each call returns a fresh builder with nothing set, and both setters must run before build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TransactionFilterActivityMvpModule transactionFilterActivityMvpModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException at once on a null argument, so a bad value fails here rather
      // than later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder transactionFilterActivityMvpModule(
        TransactionFilterActivityMvpModule transactionFilterActivityMvpModule) {
      this.transactionFilterActivityMvpModule = Preconditions.checkNotNull(transactionFilterActivityMvpModule);
      return this;
    }

    public TransactionFilterActivityComponent build() {
      // Throws IllegalStateException if a setter was never called. The module is checked first, so
      // when both are missing the error names the module.
      Preconditions.checkBuilderRequirement(transactionFilterActivityMvpModule, TransactionFilterActivityMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TransactionFilterActivityComponentImpl(transactionFilterActivityMvpModule, appComponent);
    }
  }

  private static final class TransactionFilterActivityComponentImpl implements TransactionFilterActivityComponent {
    /**
     * Self-reference given to SwitchingProvider so it can reach the module field when the view is
     * first requested.
     */
    private final TransactionFilterActivityComponentImpl transactionFilterActivityComponentImpl = this;

    private final AppComponent appComponent;

    private final TransactionFilterActivityMvpModule transactionFilterActivityMvpModule;

    /**
     * Assigned once in initialize. Because it is wrapped in DoubleCheck, the module's provideView
     * runs only on the first get(), and later calls return that cached view.
     */
    private Provider<TransactionFilterActivityContract.View> provideViewProvider;

    private TransactionFilterActivityComponentImpl(
        TransactionFilterActivityMvpModule transactionFilterActivityMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // SwitchingProvider reads the module through this field at get() time, not through the
      // constructor argument, so the field must hold the module.
      this.transactionFilterActivityMvpModule = transactionFilterActivityMvpModuleParam;
      initialize(transactionFilterActivityMvpModuleParam, appComponentParam);
    }

    private void initialize(
        final TransactionFilterActivityMvpModule transactionFilterActivityMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(transactionFilterActivityComponentImpl, 0));
    }

    @Override
    public void injectTransactionFilterActivity(TransactionsFilterActivity activity) {
      injectTransactionsFilterActivity(activity);
    }

    @CanIgnoreReturnValue
    private TransactionsFilterActivity injectTransactionsFilterActivity(
        TransactionsFilterActivity instance) {
      // A new presenter is built on every injection, and only the view inside it is shared across
      // injections from the same component.
      TransactionsFilterActivity_MembersInjector.injectTransactionFiltersActivityPresenter(instance, transactionFiltersActivityPresenter());
      return instance;
    }

    private TransactionFiltersActivityPresenter transactionFiltersActivityPresenter() {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns a null
      // repository, so the presenter never receives null there.
      return new TransactionFiltersActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Selects a binding by integer id so that one class can serve as several providers. Only id 0,
     * the view, is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TransactionFilterActivityComponentImpl transactionFilterActivityComponentImpl;

      private final int id;

      SwitchingProvider(
          TransactionFilterActivityComponentImpl transactionFilterActivityComponentImpl,
          int id) {
        this.transactionFilterActivityComponentImpl = transactionFilterActivityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.transactions.mvp.TransactionFilterActivityContract.View 
          return (T) TransactionFilterActivityMvpModule_ProvideViewFactory.provideView(transactionFilterActivityComponentImpl.transactionFilterActivityMvpModule);

          // An id other than 0 has no binding and fails with an AssertionError that carries the
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
