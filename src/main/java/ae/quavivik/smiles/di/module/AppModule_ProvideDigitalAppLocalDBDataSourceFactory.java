/*
 * Puts AppModule.provideDigitalAppLocalDBDataSource behind Dagger's Factory interface for the
 * DatabaseManager bound under the LocalDB qualifier. Each get call runs the module method again
 * through the static helper.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.core.data.db.DatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ae.quavivik.smiles.data.local.database.LocalDB")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDigitalAppLocalDBDataSourceFactory implements Factory<DatabaseManager> {
  private final AppModule module;

  public AppModule_ProvideDigitalAppLocalDBDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DatabaseManager get() {
    return provideDigitalAppLocalDBDataSource(module);
  }

  // Static, so code that holds only the module can get the value without a factory; a null from
  // the module raises a NullPointerException.
  public static DatabaseManager provideDigitalAppLocalDBDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalAppLocalDBDataSource());
  }
}
