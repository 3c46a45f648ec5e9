/*
 * Builds Retrofit service proxies for a base URL supplied by the network initializer. A Retrofit
 * builder is cached in static state. It is rebuilt only when none exists yet, or when the
 * initializer's URL is non-empty and differs from the one last used. Each createService call then
 * configures the shared OkHttp builder with a header interceptor, 120-second timeouts and, when
 * enabled and configured, certificate pinning. It builds a client from that builder and creates
 * the requested service interface. All state is static, so every caller shares the same builders.
 */
package ae.quavivik.smiles.data.remote;

import ae.quavivik.smiles.network.NetworkInitializerInterface;
import ae.quavivik.smiles.network.NetworkModuleInitializer;
import ae.quavivik.smiles.network.adapters.NetworkResultCallAdapterFactory;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Shared by every createService call; settings applied to it stay on it and carry into each
     * later client built from it.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    /**
     * The URL the cached Retrofit builder was made with, compared against the initializer's
     * current URL to decide when a rebuild is needed.
     */
    private static String baseUrl = "";
    private static Retrofit.Builder retrofitInstance = null;

    public static <S> S createService(Class<S> serviceClass) {

        String newBaseUrl = getNewBaseUrl();
        // Example: if the cached builder was made for URL A, a new URL B rebuilds it, while an
        // empty new URL keeps A; on the first call the builder is created whatever the URL is.
        if(retrofitInstance == null || (!TextUtils.isEmpty(newBaseUrl) && !newBaseUrl.equals(baseUrl))){
            baseUrl = newBaseUrl;
            retrofitInstance = getNewRetrofitInstance(baseUrl);
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

                // Every request gets Accept set to application/json and keeps its original method
                // and body; the custom header set in the same chain is removed again before the
                // request is built, so it is not sent.
                Interceptor networkInterceptor = chain -> {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder().header("Accept", "application/json")
                    .header("custom_header", "pre_prod").method(originalRequest.method(), originalRequest.body());
            builder.removeHeader("custom_header");
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        };

        httpClient.addInterceptor(networkInterceptor);

        httpClient
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
        ;

        NetworkInitializerInterface networkInitializerInterface = NetworkModuleInitializer.instance.getNetworkInitializerInterface();
        // Pinning is added only when an initializer exists, asks for pinning, and supplies both a
        // host pattern and a pin; otherwise this call adds no certificate pinner.
        if (networkInitializerInterface != null && networkInitializerInterface.isPinSSLCertificate()) {
            String ssl_pattern = networkInitializerInterface.getSSL_PATTERN();
            String ssl_pin = networkInitializerInterface.getSSL_PIN();

            if (ssl_pattern != null && ssl_pin != null) {
                try {
                    CertificatePinner certificatePinner = new CertificatePinner.Builder().add(ssl_pattern, ssl_pin).build();
                    httpClient.certificatePinner(certificatePinner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        OkHttpClient client = httpClient.build();
        // The Retrofit builder is given the newly built client on each call, so the returned
        // service uses this call's client settings.
        return retrofitInstance.client(client).build().create(serviceClass);
    }

    /**
     * Returns an empty string when no initializer is registered, which createService treats as
     * keeping the current base URL.
     */
    public static String getNewBaseUrl(){
        if(NetworkModuleInitializer.instance.getNetworkInitializerInterface() != null){
            return  NetworkModuleInitializer.instance.getNetworkInitializerInterface().getBaseURL();
        }

        return "";
    }
    /**
     * Gson is set not to escape HTML characters. The NetworkResult call adapter is registered
     * before the RxJava2 one, so Retrofit tries it first for each service method's return type.
     */
    public static Retrofit.Builder getNewRetrofitInstance(String newBaseUrl){

         return new Retrofit.Builder()
                .baseUrl(newBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    }
}
