/*
 * Wraps a Gson instance from the injected provider into a Retrofit Converter.Factory by calling
 * NetworkingModule.provideConverterFactory. The empty QualifierMetadata marks the binding as
 * unqualified, and the missing scope means every get repeats the module call.
 */
package ae.quavivik.smiles.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Converter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    // Gson is requested on each get, so the converter is built from whatever Gson the provider
    // yields at that time.
    return provideConverterFactory(provideConverterFactoryProvider.get());
  }

  public static NetworkingModule_ProvideConverterFactoryFactory create(
      Provider<Gson> provideConverterFactoryProvider) {
    return new NetworkingModule_ProvideConverterFactoryFactory(provideConverterFactoryProvider);
  }

  public static Converter.Factory provideConverterFactory(Gson gson) {
    // A null result throws.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideConverterFactory(gson));
  }

  /**
   * This is the source of the Gson passed to the module.
   */
  private final Provider<Gson> provideConverterFactoryProvider;

  private NetworkingModule_ProvideConverterFactoryFactory(
      Provider<Gson> provideConverterFactoryProvider) {
    this.provideConverterFactoryProvider = provideConverterFactoryProvider;
  }
}
