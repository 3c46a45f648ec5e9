/*
 * Assembles the Retrofit qualified with RetrofitQualifier.OSMRetrofit from three providers:
 * client, converter factory and RxJava2 call adapter factory. Unlike the other two Retrofit
 * factories it takes no base URL provider, so no URL is supplied through this factory. The
 * Singleton scope metadata lets the component keep one instance, while get itself calls the module
 * each time and rejects null.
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
@QualifierMetadata("ae.quavivik.smiles.network.di.RetrofitQualifier.OSMRetrofit")
@DaggerGenerated
public final class OSMNetworkingModule_ProvideOSMRetrofitClientFactory implements Factory<Retrofit> {
  /**
   * This client is passed first to the module.
   */
  private final Provider<OkHttpClient> provideOSMRetrofitClientProvider;

  /**
   * The converter factory, passed as the parameter named gson.
   */
  private final Provider<Converter.Factory> provideOSMRetrofitClientProvider2;

  /**
   * The RxJava2 adapter factory, which is the last argument.
   */
  private final Provider<RxJava2CallAdapterFactory> provideOSMRetrofitClientProvider3;

  private OSMNetworkingModule_ProvideOSMRetrofitClientFactory(
      Provider<OkHttpClient> provideOSMRetrofitClientProvider,
      Provider<Converter.Factory> provideOSMRetrofitClientProvider2,
      Provider<RxJava2CallAdapterFactory> provideOSMRetrofitClientProvider3) {
    this.provideOSMRetrofitClientProvider = provideOSMRetrofitClientProvider;
    this.provideOSMRetrofitClientProvider2 = provideOSMRetrofitClientProvider2;
    this.provideOSMRetrofitClientProvider3 = provideOSMRetrofitClientProvider3;
  }

  @Override
  public Retrofit get() {
    // Resolves the three dependencies in argument order on every call; nothing is cached inside
    // the factory.
    return provideOSMRetrofitClient(provideOSMRetrofitClientProvider.get(), provideOSMRetrofitClientProvider2.get(), provideOSMRetrofitClientProvider3.get());
  }

  public static OSMNetworkingModule_ProvideOSMRetrofitClientFactory create(
      Provider<OkHttpClient> provideOSMRetrofitClientProvider,
      Provider<Converter.Factory> provideOSMRetrofitClientProvider2,
      Provider<RxJava2CallAdapterFactory> provideOSMRetrofitClientProvider3) {
    return new OSMNetworkingModule_ProvideOSMRetrofitClientFactory(provideOSMRetrofitClientProvider, provideOSMRetrofitClientProvider2, provideOSMRetrofitClientProvider3);
  }

  public static Retrofit provideOSMRetrofitClient(OkHttpClient client, Converter.Factory gson,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(OSMNetworkingModule.INSTANCE.provideOSMRetrofitClient(client, gson, rxJava2CallAdapterFactory));
  }
}
