/*
 * Gives callers Retrofit service proxies bound to one server address, held in a shared client that
 * getInstance rebuilds whenever the address setting changes. Each client has its own OkHttp stack:
 * HeaderInterceptor on every request, the socket factory and trust manager from SslHelper,
 * 20-second connect and read timeouts, Gson for bodies and RxJava2 call types.
 */
package app.common;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server's address is the "api.base.url" setting (a system
 * property), which points at this machine unless set otherwise.
 */
public class ApiClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static ApiClient instance;

    public final String baseUrl;
    public final Retrofit retrofit;

    public ApiClient(String baseUrl) {
        SslHelper.SslConfig sslConfig = SslHelper.createSslConfig();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        this.baseUrl = baseUrl;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * One client per address: a changed setting takes effect at the next call.
     */
    public static synchronized ApiClient getInstance() {
        String baseUrl = System.getProperty("api.base.url", DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    /**
     * Services come from this instance's Retrofit, so a service made before an address change
     * keeps calling the old address.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
