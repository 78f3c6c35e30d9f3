/*
 * Builds one shared Retrofit setup with fixed OkHttp timeouts and a Gson JSON converter, and hands
 * out service proxies from it. Callers go through getInstance, which creates the client on first
 * use, then call createService to get the API interface.
 */
package app.api;

import android.os.Build;

import app.network.api.ApiService;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static ApiClient instance;
    public String baseUrl;
    public Retrofit retrofit;

    public ApiClient() {

        TimeUnit unit = TimeUnit.SECONDS;
        // Three timeouts in seconds: connect 30, write 30 and read 40.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30L, unit)
                .writeTimeout(30L, unit).readTimeout(40L, unit).build();
        int currentAPI = Build.VERSION.SDK_INT;
        if (currentAPI>=23)
              baseUrl = "https://app.backend.example/api/";
        else
              baseUrl = "https://app.backend.example/api/";

        // The api.base_url system property points the app at another server (tests, the start command).
        baseUrl = System.getProperty("api.base_url", baseUrl);
        // Retrofit requires the base URL to end with a slash, so an overriding property value
        // without one makes this builder throw.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
    }

    /**
     * Synchronized so that two threads making the first call at once don't build two clients;
     * later calls return the stored one.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public ApiService createService(){
        return retrofit.create(ApiService.class);
    }

}
