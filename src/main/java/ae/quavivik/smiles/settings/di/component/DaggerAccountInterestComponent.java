/*
 * Assembles AccountInterestComponent. Callers get a Builder, set both the
 * AccountsInterestMvpModule and the AppComponent, call build(), and then pass an
 * AccountInterestsActivity to the inject method. Each injection creates a new
 * AccountsInterestPresenter from AppComponent's SMB repository and a view from a memoizing
 * provider, so all presenters from one component share one view. The module's view factory first
 * runs on the first injection, not at build time.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.AccountInterestsActivity;
import ae.quavivik.smiles.settings.AccountInterestsActivity_MembersInjector;
import ae.quavivik.smiles.settings.di.module.AccountsInterestMvpModule;
import ae.quavivik.smiles.settings.di.module.AccountsInterestMvpModule_ProvideViewFactory;
import ae.quavivik.smiles.settings.mvp.AccountsInterestContract;
import ae.quavivik.smiles.settings.mvp.AccountsInterestPresenter;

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
public final class DaggerAccountInterestComponent {
  // Each Builder can build independent components, and each of those holds its own memoized view.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AccountsInterestMvpModule accountsInterestMvpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder accountsInterestMvpModule(
        AccountsInterestMvpModule accountsInterestMvpModule) {
      // Null is rejected here with NullPointerException; a second call replaces the first value,
      // and the setters can be called in any order.
      this.accountsInterestMvpModule = Preconditions.checkNotNull(accountsInterestMvpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AccountInterestComponent build() {
      // A module or AppComponent that was never set makes build() throw IllegalStateException
      // before any component exists.
      Preconditions.checkBuilderRequirement(accountsInterestMvpModule, AccountsInterestMvpModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountInterestComponentImpl(accountsInterestMvpModule, appComponent);
    }
  }

  private static final class AccountInterestComponentImpl implements AccountInterestComponent {
    /**
     * Field initializers run before the constructor body, so this self reference is already set
     * when initialize() passes it to SwitchingProvider.
     */
    private final AccountInterestComponentImpl accountInterestComponentImpl = this;

    private Provider<AccountsInterestContract.View> provideViewProvider;

    private final AppComponent appComponent;

    private final AccountsInterestMvpModule accountsInterestMvpModule;

    private AccountInterestComponentImpl(AccountsInterestMvpModule accountsInterestMvpModule,
        AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
      this.accountsInterestMvpModule = accountsInterestMvpModule;
      initialize(accountsInterestMvpModule, appComponentParam);

    }

    private AccountsInterestPresenter accountsInterestPresenter() {
      // Called once per injection, so each activity gets a fresh presenter; a null repository from
      // AppComponent raises NullPointerException here.
      return new AccountsInterestPresenter(Preconditions.checkNotNullFromComponent(appComponent.getSMBRepository()), provideViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountsInterestMvpModule accountsInterestMvpModule,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first value from SwitchingProvider id 0, so provideView runs at
      // most once per component.
      this.provideViewProvider = DoubleCheck.provider(new SwitchingProvider<AccountsInterestContract.View>(accountInterestComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    private AccountInterestsActivity injectAccountInterestsActivity2(
        AccountInterestsActivity instance) {
      AccountInterestsActivity_MembersInjector.injectAccountsInterestPresenter(instance, accountsInterestPresenter());
      return instance;
    }

    @Override
    public void injectAccountInterestsActivity(AccountInterestsActivity baseActivity) {
      injectAccountInterestsActivity2(baseActivity);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AccountInterestComponentImpl accountInterestComponentImpl;

      private final int id;

      SwitchingProvider(AccountInterestComponentImpl accountInterestComponentImpl, int id) {
        this.accountInterestComponentImpl = accountInterestComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ae.quavivik.smiles.settings.mvp.AccountsInterestContract.View 
          // Id 0 is the only binding and is set up in initialize(); it reads the stored module at
          // call time, and any other id raises AssertionError.
          return (T) AccountsInterestMvpModule_ProvideViewFactory.provideView(accountInterestComponentImpl.accountsInterestMvpModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
