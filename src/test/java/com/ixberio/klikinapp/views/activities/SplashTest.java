/*
 * Robolectric tests of how the start screen routes. On a first start it opens the tutorial. It
 * opens login when there is no stored token or the refresh is refused. After a stored token is
 * refreshed, it opens HomeActivity or SingleHomeActivity, depending on how many commerces the
 * franchise has. Tokens are issued by the stub store and written straight into the app's shared
 * preferences. Store edits and some steps run under the store's monitor, which, as the test's own
 * comment says, the backend's handlers also take; holding it lets a test freeze the backend at a
 * chosen point.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.SignInScreens;
import com.ixberio.klikinapp.StubBackend;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;

import android.content.Context;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The franchise whose extra commerces the single-commerce test moves out and back.
     */
    private static final String FRANCHISE_ID = "580415f27da21f0d7d09cb5c";

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        SignInScreens.refuseAdvertisingIdService();
    }

    /**
     * Peeks first so that the wait does not consume the intent; the get then consumes it, so a
     * second call waits for the next activity started.
     */
    private static Intent waitForStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        StubBackend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /**
     * Writes through CredentialsPreference into the "IXBERIO_PREFERENCES" file, the same one the
     * refresh test reads under the "token" key.
     */
    private void storeToken(String token) {
        new CredentialsPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE)).setToken(token);
    }

    private String demoToken() {
        synchronized (mServer.store()) {
            // Issued under the store's lock so that no backend handler touches the store at the
            // same time.
            return mServer.store().issueToken(mServer.store().accountByEmail("demo@example.com"));
        }
    }

    @Test
    public void firstStartWithoutTokenShowsTutorialThenLogin() {
        // With no token and the tutorial not marked as seen, the tutorial is started first.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent tutorial = waitForStarted(splash);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        // The tutorial's last page closes it with RESULT_OK, which sends the splash to login.
        TutorialActivity host = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) host.findViewById(R.id.tutorial_pager);
        // Jumps without animation to page index 3, then idles the main looper so that the pager
        // creates its pages.
        pager.setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View button = null;
        // The pager keeps neighbouring pages as children, each with its own R.id.button; the one
        // that is visible belongs to the page shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View b = pager.getChildAt(i).findViewById(R.id.button);
            if (b.getVisibility() == android.view.View.VISIBLE) {
                button = b;
            }
        }
        SignInScreens.click(button);
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // The tutorial's result is handed back with the same intent so that the splash matches it
        // to its request and moves on to login.
        shadowOf(splash).receiveResult(tutorial, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void noTokenOpensLogin() {
        // Marked as seen so that a start without a token goes straight to login.
        SignInScreens.markTutorialSeen();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    @Test
    public void storedTokenRefreshesAndOpensHomeForSeveralCommerces() {
        String old = demoToken();
        storeToken(old);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitForStarted(splash);
        assertEquals("com.ixberio.klikinapp.views.activities.HomeActivity", next.getComponent().getClassName());
        // The refreshed token replaced the stored one.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE)
                .getString("token", "");
        // The stored token must have changed and must be one the store issued, which shows the
        // refresh result was saved.
        assertTrue(!token.equals(old) && mServer.store().tokens.containsKey(token));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedTokenOpensSingleHomeForOneCommerce() {
        List<JsonObject> others;
        synchronized (mServer.store()) {
            // Every commerce of the franchise except the first is moved out under the lock,
            // leaving one; the finally block moves them back.
            others = mServer.store().where("commerces", c -> FRANCHISE_ID.equals(Store.str(c, "franchiseId")));
            others = others.subList(1, others.size());
            for (JsonObject c : others) {
                c.addProperty("franchiseId", "another-franchise");
            }
        }
        try {
            storeToken(demoToken());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = waitForStarted(splash);
            assertEquals("com.ixberio.klikinapp.views.activities.SingleHomeActivity", next.getComponent().getClassName());
        } finally {
            synchronized (mServer.store()) {
                for (JsonObject c : others) {
                    c.addProperty("franchiseId", FRANCHISE_ID);
                }
            }
        }
    }

    @Test
    public void aSplashPausedWhileLookingUpTheCommercesOpensTheHomeOnResume() {
        storeToken(demoToken());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // The backend is held (its handlers run under the store's lock) while the refresh is sent,
        // and again from the refresh's answer until the splash has paused with the lookup pending.
        synchronized (mServer.store()) {
            splash.setup();
        }
        // Waits until the refresh's answer has posted work to the main looper.
        StubBackend.waitUntil(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        synchronized (mServer.store()) {
            // Runs that work while the backend is held, so the commerce lookup it starts cannot be
            // answered before the pause.
            shadowOf(Looper.getMainLooper()).idle();
            splash.pause();
        }
        // After the lookup was left pending across the pause, resuming must still lead to the home
        // screen.
        splash.resume();
        assertEquals(HomeActivity.class.getName(), waitForStarted(splash.get()).getComponent().getClassName());
    }

    @Test
    public void refusedRefreshOpensLogin() {
        SignInScreens.markTutorialSeen();
        // A token the store never issued makes the refresh fail, which must route to login.
        storeToken("no-such-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }
}
