/*
 * Puts AppModule.provideDigitalAppLocalPreferenceDataSource behind Dagger's Factory interface for
 * the SharedPreferencesManager bound under the LocalPreference qualifier. get holds no cache and
 * calls the module on every request through the static helper below.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ae.quavivik.smiles.data.local.preference.LocalPreference")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDigitalAppLocalPreferenceDataSourceFactory implements Factory<SharedPreferencesManager> {
  private final AppModule module;

  public AppModule_ProvideDigitalAppLocalPreferenceDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideDigitalAppLocalPreferenceDataSource(module);
  }

  // Static, so code that holds only the module can get the value without a factory; a null from
  // the module raises a NullPointerException.
  public static SharedPreferencesManager provideDigitalAppLocalPreferenceDataSource(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalAppLocalPreferenceDataSource());
  }
}
