/*
 * Assembles the Retrofit qualified with RetrofitQualifier.Retrofit from four providers: client,
 * base URL, converter factory and RxJava2 call adapter factory. get resolves each one and passes
 * them to NetworkingModule.provideRetrofitClient, rejecting a null result. The Singleton scope
 * metadata marks the binding as one instance per component, which the component enforces by
 * caching, while this factory itself still calls the module on every get.
 */
package ae.quavivik.smiles.network.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ae.quavivik.smiles.network.di.RetrofitQualifier.Retrofit")
@DaggerGenerated
public final class NetworkingModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  /**
   * This client is given to the module as its first argument.
   */
  private final Provider<OkHttpClient> provideRetrofitClientProvider;

  /**
   * The base URL string, which is the second argument.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * The converter factory, passed as the parameter named gson.
   */
  private final Provider<Converter.Factory> provideRetrofitClientProvider2;

  /**
   * The RxJava2 adapter factory, which is the last argument.
   */
  private final Provider<RxJava2CallAdapterFactory> provideRetrofitClientProvider3;

  private NetworkingModule_ProvideRetrofitClientFactory(
      Provider<OkHttpClient> provideRetrofitClientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> provideRetrofitClientProvider2,
      Provider<RxJava2CallAdapterFactory> provideRetrofitClientProvider3) {
    this.provideRetrofitClientProvider = provideRetrofitClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.provideRetrofitClientProvider2 = provideRetrofitClientProvider2;
    this.provideRetrofitClientProvider3 = provideRetrofitClientProvider3;
  }

  @Override
  public Retrofit get() {
    // All four dependencies are resolved on each call, in argument order. Because they are read
    // here rather than in the constructor, the factory can be built before its inputs exist.
    return provideRetrofitClient(provideRetrofitClientProvider.get(), baseUrlProvider.get(), provideRetrofitClientProvider2.get(), provideRetrofitClientProvider3.get());
  }

  public static NetworkingModule_ProvideRetrofitClientFactory create(
      Provider<OkHttpClient> provideRetrofitClientProvider, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> provideRetrofitClientProvider2,
      Provider<RxJava2CallAdapterFactory> provideRetrofitClientProvider3) {
    return new NetworkingModule_ProvideRetrofitClientFactory(provideRetrofitClientProvider, baseUrlProvider, provideRetrofitClientProvider2, provideRetrofitClientProvider3);
  }

  public static Retrofit provideRetrofitClient(OkHttpClient client, String baseUrl,
      Converter.Factory gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkingModule.INSTANCE.provideRetrofitClient(client, baseUrl, gson, rxJava2CallAdapterFactory));
  }
}
