/*
 * Dagger factory supplying a SharedPreferencesManager from the application Context. The stored
 * Context provider is resolved on each get call and passed to DataRepositoryModule.INSTANCE, with
 * a null result rejected.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataRepositoryModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> provideContextProvider;

  private DataRepositoryModule_ProvideSharedPreferencesManagerFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }

  /**
   * The Context is resolved again per call, and no manager is kept between calls.
   */
  @Override
  public SharedPreferencesManager get() {
    return provideSharedPreferencesManager(provideContextProvider.get());
  }

  public static DataRepositoryModule_ProvideSharedPreferencesManagerFactory create(
      Provider<Context> provideContextProvider) {
    return new DataRepositoryModule_ProvideSharedPreferencesManagerFactory(provideContextProvider);
  }

  /**
   * Callable directly with a Context. A null from the module becomes a NullPointerException here
   * rather than reaching the caller.
   */
  public static SharedPreferencesManager provideSharedPreferencesManager(Context context) {
    return Preconditions.checkNotNullFromProvides(DataRepositoryModule.INSTANCE.provideSharedPreferencesManager(context));
  }
}
