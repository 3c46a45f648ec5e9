/*
 * Dagger factory supplying a StringResourceManager from the application Context. get resolves the
 * stored provider and forwards the Context to DataRepositoryModule.INSTANCE on every call; a null
 * result is rejected.
 */
package ae.quavivik.smiles.core.data.di;

import ae.quavivik.smiles.core.data.sharedpreferences.StringResourceManager;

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
public final class DataRepositoryModule_ProvideStringResourceManagerFactory implements Factory<StringResourceManager> {
  private final Provider<Context> provideContextProvider;

  private DataRepositoryModule_ProvideStringResourceManagerFactory(Provider<Context> provideContextProvider) {
    this.provideContextProvider = provideContextProvider;
  }

  /**
   * No instance is kept, so repeated calls reach the module method each time.
   */
  @Override
  public StringResourceManager get() {
    return provideStringResourceManager(provideContextProvider.get());
  }

  public static DataRepositoryModule_ProvideStringResourceManagerFactory create(
      Provider<Context> provideContextProvider) {
    return new DataRepositoryModule_ProvideStringResourceManagerFactory(provideContextProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static StringResourceManager provideStringResourceManager(Context context) {
    return Preconditions.checkNotNullFromProvides(DataRepositoryModule.INSTANCE.provideStringResourceManager(context));
  }
}
