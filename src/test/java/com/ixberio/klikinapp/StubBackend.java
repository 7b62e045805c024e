package com.ixberio.klikinapp;

import android.content.Context;
import android.os.Looper;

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
     * host (clicks enabled, no advertising-id service).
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
        return sServer;
    }

    /** The backend started by {@link #start()}. */
    public static StubServer server() {
        return sServer;
    }

    /** Runs the main looper until the condition holds, failing after a minute. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
