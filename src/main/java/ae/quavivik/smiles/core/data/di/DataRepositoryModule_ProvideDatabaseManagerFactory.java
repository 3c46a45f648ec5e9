/*
 * Dagger factory supplying a DatabaseManager built from the application Context through
 * DataRepositoryModule.INSTANCE. create wraps the Context provider, and get resolves it and calls
 * provideDatabaseManager on every call, caching nothing.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.db.DatabaseManager;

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
public final class DataRepositoryModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final Provider<Context> provideContextProvider;

  private DataRepositoryModule_ProvideDatabaseManagerFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }

  /**
   * Each call makes a new module call; this factory holds no instance of its own.
   */
  @Override
  public DatabaseManager get() {
    return provideDatabaseManager(provideContextProvider.get());
  }

  public static DataRepositoryModule_ProvideDatabaseManagerFactory create(
      Provider<Context> provideContextProvider) {
    return new DataRepositoryModule_ProvideDatabaseManagerFactory(provideContextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static DatabaseManager provideDatabaseManager(Context context) {
    return Preconditions.checkNotNullFromProvides(DataRepositoryModule.INSTANCE.provideDatabaseManager(context));
  }
}
