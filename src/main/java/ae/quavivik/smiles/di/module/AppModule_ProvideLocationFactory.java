/*
 * Puts AppModule.provideLocation behind Dagger's Factory interface for the LocationRepo bound
 * under the Location qualifier. The module builds a new repository on each call, so each get
 * returns a fresh instance.
 */
package ae.quavivik.smiles.di.module;

import ae.quavivik.smiles.data.location.LocationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ae.quavivik.smiles.data.location.Location")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocationFactory implements Factory<LocationRepo> {
  private final AppModule module;

  public AppModule_ProvideLocationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationRepo get() {
    return provideLocation(module);
  }

  // Static helper that rejects a null result from the module with a NullPointerException.
  public static LocationRepo provideLocation(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocation());
  }
}
