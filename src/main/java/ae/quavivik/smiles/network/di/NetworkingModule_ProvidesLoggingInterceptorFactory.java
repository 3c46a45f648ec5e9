/*
 * Supplies the unqualified HttpLoggingInterceptor from
 * NetworkingModule.providesLoggingInterceptor. It follows the same pattern as the OSM interceptor
 * factory but reads a different module object.
 */
package ae.quavivik.smiles.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor();
  }

  public static NetworkingModule_ProvidesLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor() {
    // Throws if the module returns null. No scope is declared, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.providesLoggingInterceptor());
  }

  /**
   * This holds the single factory instance, which is built on first use.
   */
  private static final class InstanceHolder {
    private static final NetworkingModule_ProvidesLoggingInterceptorFactory INSTANCE = new NetworkingModule_ProvidesLoggingInterceptorFactory();
  }
}
