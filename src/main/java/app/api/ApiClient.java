package app.api;

import android.os.Build;

import app.network.api.ApiService;

import c.g.b.i;

import e.m0.e_2;
import e.v;
import e.z;

import h.g_2;
import h.n;
import h.r;
import h.w;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Builds one HTTP client and service configuration; getInstance hands every caller the same
 * instance, so this runs once per process.
 */
public class ApiClient {

    public static ApiClient instance;
    public String baseUrl;
    public w retrofit;

    public ApiClient() {

        z.b_2 okHttpClient = new z.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Three timeouts in seconds: 30, 30 and 40. Each is passed through the same helper with
        // the "timeout" label.
        okHttpClient.s = e_2.c("timeout", 30L, unit);
        okHttpClient.u = e_2.c("timeout", 30L, unit);
        okHttpClient.t = e_2.c("timeout", 40L, unit);

        z client = new z(okHttpClient);
        int currentAPI = Build.VERSION.SDK_INT;
        if (currentAPI>=23)
              baseUrl = "https://app.backend.example/api/";
        else
              baseUrl = "https://app.backend.example/api/";

        // Assemble the service builder: Gson converter, platform call adapters and built-in converters
        r platform = r.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String url = baseUrl;
        // Fails with a clear message before parsing if the URL is missing.
        Objects.requireNonNull(url, "baseUrl == null");
        v.a_2 urlBuilder = new v.a_2();
        urlBuilder.c(null, url);
        v httpUrl = urlBuilder.a();
        List<String> pathSegments = httpUrl.g;
        // The URL must end with "/". Then its last path segment is empty. For example, ".../api/"
        // gives the segments "api" and "". Without the slash, the last segment is not empty, so
        // construction throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        i gson = new i();
        converterFactories.add(new h.b0.a.a_2(gson));
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        h.i executorFactory = new h.i(executor);
        adapterFactories.addAll(platform.b ? Arrays.asList(new h.e_2.a_2[]{g_2.a, executorFactory}) : Collections.singletonList(executorFactory));
        // The capacity is the added factories plus one built-in entry, plus one when platform.b is
        // set. With only the Gson factory that is 2, or 3 with platform.b. Order is kept: h.c_2
        // first, then the added factories, then n.a.
        ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        allConverters.add(new h.c_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.b ? Collections.singletonList(n.a) : Collections.emptyList());
        // The lists are wrapped as unmodifiable, so the factory sets are fixed after construction.
        retrofit = new w(client, httpUrl, Collections.unmodifiableList(allConverters), Collections.unmodifiableList(adapterFactories), executor, false);
    }

    /**
     * Synchronized so that concurrent first calls create only one ApiClient.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * Every call builds a new proxy and repeats the interface checks.
     */
    public ApiService createService(){
        w retrofit = this.retrofit;
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic service interfaces, including inherited ones
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Only when retrofit.f is set, each declared method is passed to retrofit.b up front.
        // Static methods are skipped, and so are default methods when platform.b is set.
        if (retrofit.f) {
            r platform = r.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Calls on the returned ApiService go to an h.v handler bound to this retrofit.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new h.v(retrofit, ApiService.class));
    }

}
