/*
 * Supplies the AccountsInterestContract$View binding by asking the module for its view and
 * rejecting a null result. get() serves callers that hold a factory instance. The static
 * provideView lets a component call the module directly without creating a factory.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.AccountsInterestContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the activity scope of this binding, so a component caches it once per component
 * instance.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountsInterestMvpModule_ProvideViewFactory implements Factory<AccountsInterestContract$View> {
  private final AccountsInterestMvpModule instance;

  public AccountsInterestMvpModule_ProvideViewFactory(AccountsInterestMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public AccountsInterestContract$View get() {
    // Delegates to the static method so both entry points apply the same null check.
    return provideView(instance);
  }

  public static AccountsInterestContract$View provideView(AccountsInterestMvpModule instance) {
    // Throws NullPointerException when the module was constructed with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
