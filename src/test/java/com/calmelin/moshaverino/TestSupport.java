package com.calmelin.moshaverino;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in once per JVM and points the app at it; waits for replies. */
public final class TestSupport {

    private static BackendServer backend;

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private TestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("api.base_url", backend.baseUrl());
        // Retrofit hands replies to the main looper on a device; off Dalvik it would call back on
        // OkHttp threads, so the tests give it the device's main-thread executor.
        ApiClient.instance = new ApiClient();
        Handler mainThread = new Handler(Looper.getMainLooper());
        ApiClient.instance.retrofit = ApiClient.instance.retrofit.newBuilder().callbackExecutor(mainThread::post).build();
        return backend;
    }

    /** Stores a logged-in session the way the login screen does. */
    public static void login(String userId, String name, String phone, boolean doctor) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("user_state", true).putString("id", userId).putString("name", name)
                .putString("phone", phone).putString("photo", "0").putString("city", "")
                .putBoolean("is_doctor", doctor).commit();
    }

    /**
     * Runs the main looper until the condition holds (Retrofit replies arrive there), at most 10 s;
     * the looper's clock moves with the real one, so the app's delayed posts fire on the way.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Posts a form (name, value, ...) to the stand-in as the app does, with its key field; returns the JSON reply. */
    public static JsonElement post(String path, String... fields) {
        FormBody.Builder body = new FormBody.Builder().add("mikhay", "k");
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new client (wallet 0) registered through the stand-in's own endpoints on a fresh phone; returns its id. */
    public static String newClient(String name) {
        String phone = String.format("0935%07d", PHONES.incrementAndGet() % 10_000_000);
        post("phone_otp", "action", "send_otp", "phone", phone, "otp", "");
        post("phone_otp", "action", "verify_otp", "phone", phone, "otp", backend.lastCode(phone));
        return post("register", "action", "norm", "phone", phone, "full_name", name, "natural_code", "0012345678",
                "city", "1", "education", "1", "gender", "woman").getAsJsonObject().get("user_id").getAsString();
    }
}
