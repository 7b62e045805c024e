/*
 * Robolectric tests that drive the account screens against the stub backend. Each test starts the
 * stub server, signs a customer in with a seeded profile and opens MyAccountActivity or
 * EditAccountActivity. It then checks both what the views show and what the server stored for that
 * customer. Server failures are caused by removing the customer's token from the server store,
 * after which saves end in the default error dialog. Background calls are awaited with
 * StubBackend.waitFor, and work posted to the main looper is run with idle.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MyAccountActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My account: profile and hints, email preference, removing the account, editing the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new stub server is started before each test, so no test sees another test's customers or
     * tokens.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
    }

    @Test
    public void accountShowsProfileWithHintsAndSavesTheEmailPreference() {
        // The profile sets only name, email, last name and email preference, so the account screen
        // hides the phone line and lists the three missing fields in its hint.
        JsonObject profile = SignedInCustomer.profile("Ana", "ana@example.com");
        profile.addProperty("lastName", "Ruiz");
        profile.addProperty("emailPreferences", "ONLY_TRANSACTIONS");
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, profile);

        MyAccountActivity account = openAccount();
        RadioButton transactions = (RadioButton) account.findViewById(R.id.radio_transactions);
        // The profile loads in the background, so waiting for the stored preference to check its
        // radio button makes sure the texts below are already filled.
        StubBackend.waitFor(transactions::isChecked);

        assertEquals("Ana Ruiz", text(account, R.id.account_name_text_view));
        assertEquals("ana@example.com", text(account, R.id.account_email_text_view));
        assertEquals(View.GONE, account.findViewById(R.id.account_phone_text_view).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.account_no_data_message).getVisibility());
        assertEquals("phone, birth date, gender", text(account, R.id.account_no_data_message));

        // Saving is asynchronous, so the test waits on the value the server stored rather than on
        // the radio group.
        account.findViewById(R.id.radio_none).performClick();
        StubBackend.waitFor(() -> "NO_EMAILS".equals(customer.stored("emailPreferences")));
    }

    @Test
    public void aFailedPreferenceSaveShowsAnErrorAndKeepsTheStoredChoice() {
        // The default profile leaves the preference at all emails, as both the checked radio
        // button and the stored value checked below confirm.
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Bea", "bea@example.com"));
        MyAccountActivity account = openAccount();
        RadioButton all = (RadioButton) account.findViewById(R.id.radio_all);
        StubBackend.waitFor(all::isChecked);

        // With the token gone from the server, the next authenticated save is rejected, while the
        // app still holds the token.
        mServer.store().tokens.remove(customer.token);
        account.findViewById(R.id.radio_transactions).performClick();
        StubBackend.waitFor(() -> errorShown() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_default),
                errorShown());
        // After the failed save the radio group goes back to the previous choice instead of
        // keeping the tapped one.
        assertTrue(all.isChecked());
        assertEquals("ALL_EMAILS", customer.stored("emailPreferences"));
    }

    @Test
    public void removingTheAccountClearsTheSessionAndTheSplashOpensTheLogin() {
        // This device went through the first-run tutorial before signing in.
        Robolectric.buildActivity(TutorialActivity.class).setup();
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Leo", "leo@example.com"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        home.findViewById(R.id.home_tab_account).performClick();
        // Home starts the account screen for a result, so the code the account screen finishes
        // with can be handed back to home below.
        Intent accountIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, accountIntent).setup().get();
        StubBackend.waitFor(() -> "Leo".equals(text(account, R.id.account_name_text_view)));

        account.findViewById(R.id.remove_account_button).performClick();
        // Removing the account first asks for confirmation in a MaterialDialog, and only its
        // positive action goes on.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        StubBackend.waitFor(account::isFinishing);

        // This result code is the one replayed to home at the end, which makes home finish as
        // well.
        assertEquals(3, shadowOf(account).getResultCode());
        assertFalse(mServer.store().tokens.containsKey(customer.token));
        // storedToken returns null only when the key is absent, so an empty string shows the token
        // was overwritten with "" rather than removed.
        assertEquals("", storedToken());
        Intent splash = shadowOf(account).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // With the session cleared, the splash screen goes to the login screen.
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent login = shadowOf(splashActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(home).receiveResult(accountIntent, 3, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theEditedProfileIsSavedAndTheAccountScreenShowsIt() {
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Marta", "marta@example.com"));
        MyAccountActivity account = openAccount();
        StubBackend.waitFor(() -> "Marta".equals(text(account, R.id.account_name_text_view)));

        // The edit screen is opened for a result, and that result is what makes the account screen
        // finish later on.
        account.findViewById(R.id.edit_account_button).performClick();
        Intent editIntent = shadowOf(account).getNextStartedActivityForResult().intent;
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.last_name_edit_text)).setText("Gil");
        ((EditText) edit.findViewById(R.id.phone_edit_text)).setText("+34 600-111-222");
        // The phone field drops spaces and dashes as it is typed, so "+34 600-111-222" reads
        // "+34600111222".
        assertEquals("+34600111222", text(edit, R.id.phone_edit_text));

        edit.findViewById(R.id.birth_date_edit_text).performClick();
        // The click posts the date picker to the main looper, so the looper is run before the
        // dialog is read.
        idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 is January and the field shows 15/01/1990.
        datePicker.updateDate(1990, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15/01/1990", text(edit, R.id.birth_date_edit_text));
        ((Spinner) edit.findViewById(R.id.gender_spinner)).setSelection(1);
        // Runs the spinner's selection callback; index 1 is stored as FEMALE, as asserted below.
        idle();

        edit.findViewById(R.id.edit_account_button).performClick();
        StubBackend.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Gil", customer.stored("lastName"));
        assertEquals("FEMALE", customer.stored("gender"));

        // An OK result from the edit screen closes the account screen, so a new one is opened to
        // check the refreshed full name.
        shadowOf(account).receiveResult(editIntent, Activity.RESULT_OK, null);
        assertTrue(account.isFinishing());
        MyAccountActivity again = openAccount();
        StubBackend.waitFor(() -> "Marta Gil".equals(text(again, R.id.account_name_text_view)));
    }

    @Test
    public void anEmptyNameIsRefusedAndAServerErrorKeepsTheForm() {
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Iker", "iker@example.com"));
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class,
                EditAccountActivity.newIntent(RuntimeEnvironment.getApplication(), IxberioSession.getInstance().getCustomer()))
                .setup().get();

        ((EditText) edit.findViewById(R.id.name_edit_text)).setText(" ");
        // A name of only a space is refused before any request is made, so running the looper is
        // enough to see the error.
        edit.findViewById(R.id.edit_account_button).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_empty_field),
                errorShown());

        // Dropping the token makes the next, valid, save fail on the server, which checks that the
        // form stays open and the stored name is kept.
        mServer.store().tokens.remove(customer.token);
        ((EditText) edit.findViewById(R.id.name_edit_text)).setText("Iñaki");
        edit.findViewById(R.id.edit_account_button).performClick();
        StubBackend.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.error_default)
                .equals(errorShown()));
        assertFalse(edit.isFinishing());
        assertEquals("Iker", customer.stored("name"));
    }

    /**
     * Builds the account screen for the customer held in IxberioSession, the one signIn set up.
     */
    private static MyAccountActivity openAccount() {
        Intent intent = MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(), IxberioSession.getInstance().getCustomer());
        return Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the token straight from the app's shared preferences and returns null when the key is
     * absent.
     */
    private static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE)
                .getString("token", null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the error dialog on screen, or null. */
    private static String errorShown() {
        // Looks only at the most recent dialog, so an error dialog hidden behind a later one, or
        // one already dismissed, reads as null.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
