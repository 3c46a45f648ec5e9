/*
 * Wires TransactionsFragment to a freshly built TransactionsFragmentPresenter. A Builder requires
 * an AppComponent and a TransactionsFragmentMvpModule, and build() checks both before creating the
 * component. injectTransactionsFragment builds the presenter from the AppComponent repository and
 * the module's view, then assigns it through TransactionsFragment_MembersInjector. The view is
 * supplied lazily and cached once per component instance.
 */
package ae.quavivik.smiles.transactions.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.TransactionsFragment;
import ae.quavivik.smiles.transactions.TransactionsFragment_MembersInjector;
import ae.quavivik.smiles.transactions.di.module.TransactionsFragmentMvpModule;
import ae.quavivik.smiles.transactions.di.module.TransactionsFragmentMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentContract;
import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentPresenter;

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
public final class DaggerTransactionsFragmentComponent {
  // Returns a new empty builder, and both setters must be called before build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TransactionsFragmentMvpModule transactionsFragmentMvpModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null with a NullPointerException at the point of the call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder transactionsFragmentMvpModule(
        TransactionsFragmentMvpModule transactionsFragmentMvpModule) {
      this.transactionsFragmentMvpModule = Preconditions.checkNotNull(transactionsFragmentMvpModule);
      return this;
    }

    public TransactionsFragmentComponent build() {
      // IllegalStateException if either dependency was never set. The module is checked first, so
      // it is named when both are missing.
      Preconditions.checkBuilderRequirement(transactionsFragmentMvpModule, TransactionsFragmentMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TransactionsFragmentComponentImpl(transactionsFragmentMvpModule, appComponent);
    }
  }

  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    /**
     * Self-reference used by SwitchingProvider to reach transactionsFragmentMvpModule on first
     * use.
     */
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    private final AppComponent appComponent;

    private final TransactionsFragmentMvpModule transactionsFragmentMvpModule;

    /**
     * Set in initialize. DoubleCheck calls the module's provideView once and returns that result
     * on every later get().
     */
    private Provider<TransactionsFragmentContract.View> provideViewProvider;

    private TransactionsFragmentComponentImpl(
        TransactionsFragmentMvpModule transactionsFragmentMvpModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // SwitchingProvider reads the module through this field rather than the constructor
      // argument, so the field must hold the module.
      this.transactionsFragmentMvpModule = transactionsFragmentMvpModuleParam;
      initialize(transactionsFragmentMvpModuleParam, appComponentParam);
    }

    private void initialize(final TransactionsFragmentMvpModule transactionsFragmentMvpModuleParam,
        final AppComponent appComponentParam) {
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<>(transactionsFragmentComponentImpl, 0));
    }

    @Override
    public void injectTransactionsFragment(TransactionsFragment fragment) {
      // Delegates to the private injector and discards the returned instance, which is the same
      // fragment that was passed in.
      injectTransactionsFragment2(fragment);
    }

    @CanIgnoreReturnValue
    private TransactionsFragment injectTransactionsFragment2(TransactionsFragment instance) {
      // Each injection builds a new presenter, so injecting the same fragment twice replaces its
      // presenter with another one that holds the same view.
      TransactionsFragment_MembersInjector.injectTransactionsFragmentPresenter(instance, transactionsFragmentPresenter());
      return instance;
    }

    private TransactionsFragmentPresenter transactionsFragmentPresenter() {
      // A null repository from AppComponent fails here with NullPointerException rather than
      // reaching the presenter.
      return new TransactionsFragmentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    /**
     * Maps an id to a binding, and only id 0, the fragment's view, is defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl;

      private final int id;

      SwitchingProvider(TransactionsFragmentComponentImpl transactionsFragmentComponentImpl,
          int id) {
        this.transactionsFragmentComponentImpl = transactionsFragmentComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.transactions.mvp.TransactionsFragmentContract.View 
          return (T) TransactionsFragmentMvpModule_ProvideViewFactory.provideView(transactionsFragmentComponentImpl.transactionsFragmentMvpModule);

          // Any other id throws an AssertionError holding that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
