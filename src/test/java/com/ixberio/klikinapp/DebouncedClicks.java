package com.ixberio.klikinapp;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Test support: ButterKnife's click bindings ignore clicks until a runnable posted by the last
 * click has run on the main looper. A test that ends right after a click leaves that runnable
 * unrun (the looper is reset between tests), which would swallow every click of the next test.
 */
final class DebouncedClicks {

    private DebouncedClicks() {
    }

    static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
