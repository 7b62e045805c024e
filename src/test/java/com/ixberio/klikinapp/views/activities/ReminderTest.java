/*
 * Robolectric tests of the password reminder screen, which is always opened from the login screen
 * so that the email typed there is carried in the intent. Each test taps send and checks one of
 * these: the dialog text, the passwordReminders table in the stub store, or the error on the email
 * field.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.SignInScreens;
import com.ixberio.klikinapp.StubBackend;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        SignInScreens.refuseAdvertisingIdService();
    }

    /**
     * The email is typed on login, not on the reminder screen; building ReminderActivity from the
     * intent login started passes it on.
     */
    private ReminderActivity openFromLogin(String typedEmail) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(typedEmail);
        SignInScreens.click(login.findViewById(R.id.reminder_button));
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
    }

    @Test
    public void reminderIsSentToTheEmailTypedAtLogin() {
        ReminderActivity reminder = openFromLogin("demo@example.com");
        SignInScreens.click(reminder.findViewById(R.id.send_button));
        // The reminder request answers asynchronously, so the test waits for the dialog before
        // reading it.
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals(reminder.getString(R.string.reminder_sent), SignInScreens.dialogText(android.R.id.message));
        assertTrue(mServer.store().table("passwordReminders").stream()
                .anyMatch(r -> "demo@example.com".equals(Store.str(r, "email"))));
        // Accepting the dialog finishes the screen with RESULT_OK.
        SignInScreens.clickPositive();
        assertTrue(reminder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reminder).getResultCode());
    }

    @Test
    public void unknownEmailShowsTheServerMessage() {
        ReminderActivity reminder = openFromLogin("nobody@example.com");
        SignInScreens.click(reminder.findViewById(R.id.send_button));
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        // This text comes from the backend's reply, not from a string resource.
        assertEquals("No account with this e-mail", SignInScreens.dialogText(android.R.id.message));
        assertFalse(reminder.isFinishing());
    }

    @Test
    public void malformedEmailIsNotSent() {
        // "demo@" fails the format check, and the error is read right after the click without
        // waiting.
        ReminderActivity reminder = openFromLogin("demo@");
        SignInScreens.click(reminder.findViewById(R.id.send_button));
        assertEquals(reminder.getString(R.string.error_email_format), String.valueOf(
                ((android.support.design.widget.TextInputLayout) reminder.findViewById(R.id.email_layout)).getError()));
    }
}
