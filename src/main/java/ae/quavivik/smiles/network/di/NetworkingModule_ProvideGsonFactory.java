/*
 * Supplies the unqualified Gson from NetworkingModule.provideGson. It needs no inputs, so create
 * returns one lazily built shared instance.
 */
package ae.quavivik.smiles.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkingModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // Each call runs the module method again and throws if it returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideGson());
  }

  private static final class InstanceHolder {
    /**
     * This instance is built once, on first access through create.
     */
    private static final NetworkingModule_ProvideGsonFactory INSTANCE = new NetworkingModule_ProvideGsonFactory();
  }
}
