/*
 * Puts AppModule.provideOSMRemoveDataSource behind Dagger's Factory interface for the
 * ApiServiceOSM bound under the Remote qualifier. get holds no cache and forwards each request to
 * the static helper.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.network.retrofit.ApiServiceOSM;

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
public final class AppModule_ProvideOSMRemoveDataSourceFactory implements Factory<ApiServiceOSM> {
  private final AppModule module;

  public AppModule_ProvideOSMRemoveDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiServiceOSM get() {
    return provideOSMRemoveDataSource(module);
  }

  // Calls the module method and passes the result through a non-null check, so a null service
  // raises a NullPointerException.
  public static ApiServiceOSM provideOSMRemoveDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOSMRemoveDataSource());
  }
}
