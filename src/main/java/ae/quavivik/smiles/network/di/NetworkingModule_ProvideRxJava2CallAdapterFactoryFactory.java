/*
 * Supplies the unqualified RxJava2CallAdapterFactory from
 * NetworkingModule.provideRxJava2CallAdapterFactory. With no inputs the factory is stateless, and
 * create returns one shared instance kept in a lazily initialised holder class.
 */
package ae.quavivik.smiles.network.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideRxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxJava2CallAdapterFactory();
  }

  public static NetworkingModule_ProvideRxJava2CallAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
    // Each call runs the module method again and throws if it returns null, so any caching is left
    // to the component.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideRxJava2CallAdapterFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkingModule_ProvideRxJava2CallAdapterFactoryFactory INSTANCE = new NetworkingModule_ProvideRxJava2CallAdapterFactoryFactory();
  }
}
