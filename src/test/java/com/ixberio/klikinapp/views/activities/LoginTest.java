/*
 * Robolectric tests for LoginActivity against the stub backend. They cover a good login started
 * from the splash, field validation, a wrong password, a franchise that asks for double consent,
 * and the Facebook button's conditions dialog. setUp starts the shared backend and marks the
 * tutorial seen. login fills both fields and clicks through SignInScreens.click. stored reads the
 * session keys from IXBERIO_PREFERENCES and returns "" for a missing key, which is how the tests
 * tell that nothing was saved.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.SignInScreens;
import com.ixberio.klikinapp.StubBackend;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        SignInScreens.refuseAdvertisingIdService();
        // Setting the tutorial flag lets the tests start past the tutorial.
        SignInScreens.markTutorialSeen();
    }

    private static void login(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        SignInScreens.click(login.findViewById(R.id.login_button));
    }

    private static CharSequence error(Activity activity, int layout) {
        // getError is null when the field shows no error.
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    private static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE)
                .getString(key, "");
    }

    @Test
    public void goodLoginFromSplashStoresSessionAndOpensHome() {
        // StubBackend.start has cleared the stored session, so the splash starts another screen,
        // and the test uses that intent to build the login activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StubBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent loginIntent = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        assertTrue(login.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        login(login, "  demo@example.com ", "demo1234");
        StubBackend.waitFor(login::isFinishing);
        // The first dialog shown is the progress dialog (a ProgressBar in R.id.custom); by the
        // time login finishes it is no longer showing.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(((ViewGroup) progress.findViewById(R.id.custom)).getChildAt(0) instanceof ProgressBar);
        assertFalse(progress.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The stored token must be one that the stub server issued.
        assertTrue(mServer.store().tokens.containsKey(stored("token")));
        assertEquals("usr-demo", stored("userId"));
        assertEquals("demo@example.com", stored("email"));
        assertTrue(stored("customer").contains("cus-demo"));

        // Passing RESULT_OK back to the splash, as the finished login would, makes the splash
        // start HomeActivity.
        shadowOf(splash).receiveResult(loginIntent, Activity.RESULT_OK, null);
        StubBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("com.ixberio.klikinapp.views.activities.HomeActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badFieldsShowTheirErrorsAndSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "demo@example" is rejected by the email format check before any request is sent.
        login(login, "demo@example", "demo1234");
        assertEquals(login.getString(R.string.error_email_format), String.valueOf(error(login, R.id.email_layout)));

        login(login, "demo@example.com", "");
        // The second attempt clears the email error and flags only the empty password.
        assertNull(error(login, R.id.email_layout));
        assertEquals(login.getString(R.string.error_empty_field), String.valueOf(error(login, R.id.password_layout)));
        assertFalse(login.isFinishing());
        // An empty token in the preferences shows that no session was stored.
        assertEquals("", stored("token"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The server's message is shown as it is, in a plain dialog's message view.
        login(login, "demo@example.com", "wrong");
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals("Wrong e-mail or password", SignInScreens.dialogText(android.R.id.message));
        assertFalse(login.isFinishing());
        assertEquals("", stored("token"));
    }

    @Test
    public void doubleConsentFranchiseAsksBeforeLoggingIn() throws Exception {
        // The row is changed in the shared store for this test only, and the finally block sets it
        // back.
        JsonObject franchise = mServer.store().byId("franchises", "580415f27da21f0d7d09cb5c");
        franchise.addProperty("doubleLopd", true);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login(login, "demo@example.com", "demo1234");
            StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
            // The consent dialog uses the custom R.id.dialog_text view, so it is read by that id
            // rather than android.R.id.message.
            assertTrue(SignInScreens.dialogText(R.id.dialog_text).contains("data protection policy"));
            // The English policy link must answer 200 with an HTML page, served by the stub
            // backend.
            HttpURLConnection page = (HttpURLConnection) new URL(LoginPresenter.getLopdLink(LoginPresenter.LOPD_ID, "en")).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(page.getContentType().startsWith("text/html"));
            // Until consent is given, no token is stored.
            assertEquals("", stored("token"));

            // Accepting consent lets the login go on to finish with RESULT_OK.
            SignInScreens.clickPositive();
            StubBackend.waitFor(login::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        } finally {
            // doubleLopd is set back to false even when an assertion fails, so later tests on the
            // shared store log in without the consent dialog.
            franchise.addProperty("doubleLopd", false);
        }
    }

    @Test
    public void facebookButtonShowsTheConditionsFirst() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The conditions come before Facebook: the dialog mentions Facebook, and only its positive
        // button starts FacebookActivity.
        SignInScreens.click(login.findViewById(R.id.lopd_button));
        assertTrue(SignInScreens.dialogText(R.id.dialog_text).contains("Facebook"));

        SignInScreens.clickPositive();
        // clickPositive idles the main looper after the click, so the start of FacebookActivity is
        // already recorded here.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
