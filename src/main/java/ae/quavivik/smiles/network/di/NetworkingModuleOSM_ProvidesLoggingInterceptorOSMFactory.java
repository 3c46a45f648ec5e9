/*
 * Supplies the OSM-qualified HttpLoggingInterceptor by calling
 * NetworkingModuleOSM.providesLoggingInterceptorOSM, which takes no inputs. Because there is
 * nothing to hold, create can return one shared factory instance.
 */
package ae.quavivik.smiles.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("ae.quavivik.smiles.network.retrofit.OSM")
@DaggerGenerated
public final class NetworkingModuleOSM_ProvidesLoggingInterceptorOSMFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptorOSM();
  }

  public static NetworkingModuleOSM_ProvidesLoggingInterceptorOSMFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesLoggingInterceptorOSM() {
    // Throws if the module returns null. Each call asks the module again, so reuse of the
    // interceptor depends on the module.
    return Preconditions.checkNotNullFromProvides(NetworkingModuleOSM.INSTANCE.providesLoggingInterceptorOSM());
  }

  /**
   * The holder class delays building INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final NetworkingModuleOSM_ProvidesLoggingInterceptorOSMFactory INSTANCE = new NetworkingModuleOSM_ProvidesLoggingInterceptorOSMFactory();
  }
}
