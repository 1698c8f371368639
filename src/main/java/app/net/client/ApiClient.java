/*
 * Builds the shared Retrofit instance. Gson converts bodies, and an OkHttp client logs, prepares
 * and signs each request, keeps cookies in memory per host, and times out reads and connects after
 * ten seconds. The TLS socket factory comes from a freshly initialised SSLContext, and the base
 * URL comes from the stored setting that baseUrl reads. getInstance builds the shared client on
 * first use, and create turns a service interface into a callable implementation.
 */
package app.net.client;

import android.util.Log;

import com.google.gson.Gson;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import app.net.sign.GetSignInterceptor;
import app.net.sign.PostSignInterceptor;
import app.net.sign.RequestInterceptor;
import app.ui.util.MkvUtil;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static ApiClient instance = null;
    public Retrofit.Builder retrofitBuilder;
    public Retrofit retrofit;

    public ApiClient() {
        retrofitBuilder = new Retrofit.Builder();
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        SSLSocketFactory sslFactory = null;
        try {
            // Uses the platform's default trust managers
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            sslFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // If the SSL context can't be created or initialised, the error is only logged and
            // sslFactory stays null, so the check below leaves OkHttp's own default socket factory
            // in place.
            Log.e("e", e.getMessage());
        }

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        // Interceptors run in the order added, so the logger sees each request before
        // RequestInterceptor and the two signing interceptors change it.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new PostSignInterceptor())
                .addInterceptor(new GetSignInterceptor())
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS);
        if (sslFactory != null) {
            clientBuilder.sslSocketFactory(sslFactory);
        }
        clientBuilder.cookieJar(new InMemoryCookieJar(this));

        OkHttpClient client = clientBuilder.build();
        retrofitBuilder.client(client);
        // The base URL is read only once, here, so a later change to the stored setting takes
        // effect only in a newly built ApiClient.
        retrofitBuilder.baseUrl(baseUrl());
        retrofit = retrofitBuilder.build();
    }

    /**
     * The server that the base-URL setting (storage key "baseUrl", written by the debug server
     * switch) names, else the default one.
     */
    public static String baseUrl() {
        String url = MkvUtil.INSTANCE.getString("baseUrl", "");
        // A stored value is used as is, so it must end in '/' or Retrofit rejects it when the
        // constructor builds the client.
        return url.length() > 0 ? url : "https://api.example/";
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    public static ApiClient getInstance() {
        // Builds the client on the first call; later calls return that same object for as long as
        // instance stays set.
        if (instance == null) {
            synchronized (ApiClient.class) {
                instance = new ApiClient();
            }
        }
        return instance;
    }
}
