/*
 * Supplies the unqualified base URL string by delegating to NetworkingModule.providesBaseUrl.
 * create returns one shared instance because the factory has no fields.
 */
package ae.quavivik.smiles.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvidesBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesBaseUrl();
  }

  public static NetworkingModule_ProvidesBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesBaseUrl() {
    // A null URL from the module throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesBaseUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkingModule_ProvidesBaseUrlFactory INSTANCE = new NetworkingModule_ProvidesBaseUrlFactory();
  }
}
