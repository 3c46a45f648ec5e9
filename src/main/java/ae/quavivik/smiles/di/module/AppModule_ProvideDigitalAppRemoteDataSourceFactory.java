/*
 * Puts AppModule.provideDigitalAppRemoteDataSource behind Dagger's Factory interface for the
 * ApiService bound under the Remote qualifier. get holds no cache and forwards each request to the
 * static helper.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.network.retrofit.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ae.quavivik.smiles.data.remote.Remote")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDigitalAppRemoteDataSourceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_ProvideDigitalAppRemoteDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideDigitalAppRemoteDataSource(module);
  }

  // Calls the module method and passes the result through a non-null check, so a null service
  // raises a NullPointerException.
  public static ApiService provideDigitalAppRemoteDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalAppRemoteDataSource());
  }
}
