package com.ixberio.klikinapp;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stub backend for the whole run, the app pointed at it, and a wait that
 * lets the app's background requests finish.
 */
public final class StubBackend {

    private static StubServer sServer;

    private StubBackend() {
    }

    /**
     * Starts the backend once, points the app at it, clears the stored session and readies the
     * host (clicks enabled, no advertising-id service, a crash fails the test).
     */
    public static StubServer start() {
        if (sServer == null) {
            sServer = StubServer.start();
        }
        System.setProperty("ixberio.api.url", sServer.getUrl());
        RuntimeEnvironment.getApplication().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE)
                .edit().clear().commit();
        IxberioSession.setInstance(null);
        DebouncedClicks.enable();
        SignInScreens.refuseAdvertisingIdService();
        // What would end the app on a device (an error that RxJava hands to the thread) fails the test.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        return sServer;
    }

    /** The backend started by {@link #start()}. */
    public static StubServer server() {
        return sServer;
    }

    /**
     * Runs the steps while every request that looks a row of the table up by the field fails with
     * a server error (a row whose field holds no value is in the way), then takes that row out.
     */
    public static void failing(String table, String field, Runnable steps) {
        JsonObject broken = new JsonObject();
        broken.add(field, new JsonObject());
        synchronized (sServer.store()) {
            sServer.store().table(table).add(0, broken);
        }
        try {
            steps.run();
        } finally {
            synchronized (sServer.store()) {
                sServer.store().table(table).remove(broken);
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after a minute. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, true);
    }

    /** Waits, leaving the main looper's messages queued, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        waitFor(condition, false);
    }

    private static void waitFor(BooleanSupplier condition, boolean runLooper) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            if (runLooper) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
