/*
 * Supplies the base URL string qualified with OSM by delegating to the singleton
 * NetworkingModuleOSM object. Because the factory holds no state, create always returns the one
 * shared instance.
 */
package ae.quavivik.smiles.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("ae.quavivik.smiles.network.retrofit.OSM")
@DaggerGenerated
public final class NetworkingModuleOSM_OsmBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return osmBaseUrl();
  }

  public static NetworkingModuleOSM_OsmBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String osmBaseUrl() {
    // A null URL from the module fails here with an exception rather than being passed on to the
    // OSM Retrofit factory.
    return Preconditions.checkNotNullFromProvides(NetworkingModuleOSM.INSTANCE.osmBaseUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkingModuleOSM_OsmBaseUrlFactory INSTANCE = new NetworkingModuleOSM_OsmBaseUrlFactory();
  }
}
