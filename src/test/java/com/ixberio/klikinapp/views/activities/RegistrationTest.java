/*
 * Robolectric tests of the sign-up screen, run against the in-process stub backend that
 * StubBackend.start returns before each test. Each test opens the registration activity, waits for
 * its terms text, fills the form through fill and reads the outcome in one of three places: the
 * next activity started, a dialog or field error, or the records in the stub store. The main test
 * follows one sign-up across three activities, handing each one the intent the previous one
 * started. Tests that edit shared franchise or commerce records undo the edit in a finally block,
 * so the change is reverted even when an assertion fails.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        // Runs before every test; the returned server's store is what assertions read and what
        // some tests edit.
        mServer = StubBackend.start();
    }

    /**
     * setup() drives the activity through create, start and resume, but the terms text arrives
     * later, so waiting for it to be non-empty makes sure the screen is ready before a form is
     * filled.
     */
    private static RegistrationActivity open() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        TextView terms = (TextView) registration.findViewById(R.id.terms_text);
        StubBackend.waitFor(() -> terms.getText().length() > 0);
        return registration;
    }

    /**
     * All four inputs are overwritten on each call, so a second call replaces the first attempt's
     * values; the final click submits the form.
     */
    private static void fill(Activity registration, String email, String password, String repeat, boolean terms) {
        ((EditText) registration.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) registration.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) registration.findViewById(R.id.repeat_password_edit_text)).setText(repeat);
        ((CheckBox) registration.findViewById(R.id.terms_check_box)).setChecked(terms);
        SignInScreens.click(registration.findViewById(R.id.create_account_button));
    }

    @Test
    public void signUpThenChooseCommerceAndCompleteProfile() {
        RegistrationActivity registration = open();
        fill(registration, "new.customer@example.com", "pass1234", "pass1234", true);

        // The franchise has three commerces: the favourite one is chosen first.
        StubBackend.waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent; it is kept because receiveResult later needs
        // this same intent to match the request.
        Intent favourites = shadowOf(registration).getNextStartedActivity();
        assertEquals(FavoriteCommercesActivity.class.getName(), favourites.getComponent().getClassName());
        // The new account's customerId, read after the confirmation, links it to the customer
        // record that the profile step fills.
        JsonObject account = mServer.store().accountByEmail("new.customer@example.com");

        // Built from the captured intent so the favourites screen gets whatever extras
        // registration put in it.
        FavoriteCommercesActivity favourite = Robolectric.buildActivity(FavoriteCommercesActivity.class, favourites).setup().get();
        ListView list = (ListView) favourite.findViewById(R.id.commerces_list_view);
        // The adapter fills asynchronously; three rows match the franchise's three commerces.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Picks the second row; its adapter item is the commerce name, which is later used to find
        // the commerce id.
        shadowOf(list).performItemClick(1);
        Intent confirmationIntent = shadowOf(favourite).getNextStartedActivity();
        assertEquals(RegistrationConfirmationActivity.class.getName(), confirmationIntent.getComponent().getClassName());

        RegistrationConfirmationActivity confirmation = Robolectric.buildActivity(RegistrationConfirmationActivity.class,
                confirmationIntent).setup().get();
        ((EditText) confirmation.findViewById(R.id.name_edit_text)).setText("Ana");
        ((EditText) confirmation.findViewById(R.id.phone_edit_text)).setText("600111222");
        SignInScreens.click(confirmation.findViewById(R.id.confirmation_button));
        // The confirmation finishes only after its request completes, so this wait orders the
        // store checks after it.
        StubBackend.waitFor(confirmation::isFinishing);

        String customerId = Store.str(account, "customerId");
        JsonObject customer = mServer.store().byId("customers", customerId);
        assertEquals("Ana", Store.str(customer, "name"));
        String chosen = (String) list.getAdapter().getItem(1);
        String chosenId = Store.str(mServer.store().find("commerces", "name", chosen), "id");
        // Polls until the store holds a transaction tying the chosen commerce to the new customer,
        // since it may be written after the screen finishes.
        StubBackend.waitFor(() -> !mServer.store().where("transactions", t -> chosenId.equals(Store.str(t, "commerceId"))
                && customerId.equals(Store.str(t, "customerId"))).isEmpty());

        // The choice done, the result goes back through registration to login.
        shadowOf(favourite).receiveResult(confirmationIntent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(favourite).getResultCode());
        // Passing the original favourites intent lets Robolectric find the matching request code
        // for registration's onActivityResult.
        shadowOf(registration).receiveResult(favourites, Activity.RESULT_OK, null);
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
    }

    @Test
    public void oneCommerceGoesStraightToTheProfile() {
        // Keeps the first commerce of the franchise and moves every other one to another franchise
        // id, so the franchise has exactly one commerce.
        java.util.List<JsonObject> others = mServer.store().where("commerces", "franchiseId", "580415f27da21f0d7d09cb5c");
        others = others.subList(1, others.size());
        others.forEach(c -> c.addProperty("franchiseId", "another-franchise"));
        try {
            RegistrationActivity registration = open();
            fill(registration, "single@example.com", "pass1234", "pass1234", true);
            StubBackend.waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);
            // With a single commerce, registration skips the favourites screen and opens the
            // profile confirmation directly.
            assertEquals(RegistrationConfirmationActivity.class.getName(),
                    shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        } finally {
            others.forEach(c -> c.addProperty("franchiseId", "580415f27da21f0d7d09cb5c"));
        }
    }

    @Test
    public void doubleConsentNamesTheFranchise() {
        JsonObject franchise = mServer.store().byId("franchises", "580415f27da21f0d7d09cb5c");
        // With doubleLopd set, the terms text must include the franchise's name.
        franchise.addProperty("doubleLopd", true);
        try {
            RegistrationActivity registration = open();
            assertTrue(((TextView) registration.findViewById(R.id.terms_text)).getText().toString().contains("Demo Group"));
        } finally {
            franchise.addProperty("doubleLopd", false);
        }
    }

    @Test
    public void refusedTermsAndMismatchedPasswordsStopTheSignUp() {
        RegistrationActivity registration = open();
        // Terms left unchecked: a dialog with error_accept_terms is shown instead of any request.
        fill(registration, "x@example.com", "pass1234", "pass1234", false);
        assertEquals(registration.getString(R.string.error_accept_terms), SignInScreens.dialogText(android.R.id.message));
        // Dismissed so that the next check is not read from this dialog.
        SignInScreens.latestDialog().dismiss();

        fill(registration, "x@example.com", "pass1234", "other", true);
        // A password mismatch is reported on the repeat-password field, not in a dialog.
        assertEquals(registration.getString(R.string.error_passwords_match), String.valueOf(
                ((android.support.design.widget.TextInputLayout) registration.findViewById(R.id.repeat_password_layout)).getError()));
        // The condition is already true; the call only gives StubBackend.waitFor's own processing
        // a turn before the store is checked for an account.
        StubBackend.waitFor(() -> true);
        assertNull(mServer.store().accountByEmail("x@example.com"));
    }

    @Test
    public void aServerErrorIsShown() {
        RegistrationActivity registration = open();
        // The fill and the wait for its dialog both run inside the block, so the sign-up request
        // is made while StubBackend.failing is in force.
        StubBackend.failing("accounts", "email", () -> {
            fill(registration, "late.customer@example.com", "pass1234", "pass1234", true);
            StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        });
        assertEquals(registration.getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void registeredEmailNamesTheFranchiseOfItsAccount() {
        RegistrationActivity registration = open();
        fill(registration, "demo@example.com", "pass1234", "pass1234", true);
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals(registration.getString(R.string.error_same_email_use_your_account, "Demo Group"),
                SignInScreens.dialogText(android.R.id.message));
        assertNull(shadowOf(registration).getNextStartedActivity());
    }
}
