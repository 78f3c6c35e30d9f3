package com.calmelin.moshaverino;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.api.ApiClient;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the backend stand-in once per JVM and points the app at it; waits for replies. */
public final class TestSupport {

    private static BackendServer backend;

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

    /** Runs the main looper until the condition holds (Retrofit replies arrive there), at most 10 s. */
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
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
