package ae.quavivik.smiles.data.remote;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds services against the OpenStreetMap Nominatim server for the legacy (non-Hilt) graph,
 * like ServiceGenerator does for the Smiles API. The Retrofit instance is shared.
 */
public class ServiceGeneratorOSM {

    /** The server's address: the system property osm.base.url, else the public Nominatim server. */
    public static final String OSM_BASE_URL = System.getProperty("osm.base.url", "https://nominatim.openstreetmap.org/");

    private static Retrofit retrofit = null;

    public static synchronized <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(OSM_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().disableHtmlEscaping().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(serviceClass);
    }
}
