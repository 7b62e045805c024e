/*
 * Robolectric tests that open SingleHomeActivity for stub-backend commerces and check what the
 * home shows and which screen each of its buttons starts. Each test starts the shared stub
 * backend, signs in either the demo user or a fresh customer, and opens a home through
 * HomeScreens. Because the home's data arrives through background requests, each test then polls
 * with StubBackend.waitFor. started and clickUntilStarted turn a click into the class name of the
 * activity it launched. menuId reads the home's private menu-item constants by reflection so that
 * tests can drive the options menu.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.TableBookingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;

import static com.ixberio.klikinapp.HomeScreens.BELLA;
import static com.ixberio.klikinapp.HomeScreens.HUERTA;
import static com.ixberio.klikinapp.HomeScreens.NAPOLI;
import static com.ixberio.klikinapp.HomeScreens.className;
import static com.ixberio.klikinapp.HomeScreens.clickUntilStarted;
import static com.ixberio.klikinapp.HomeScreens.nextStarted;
import static com.ixberio.klikinapp.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single-commerce home: kliks, check-in promotion, the button grid and what the home loads. */
@RunWith(RobolectricTestRunner.class)
public class SingleHomeTest {

    /**
     * Set anew in each setUp, but StubBackend.start only creates the server on its first call, so
     * every test gets the same instance.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        // Besides returning the server, start clears the stored preferences and resets
        // IxberioSession, so each test signs in from an empty session.
        mServer = StubBackend.start();
    }

    /**
     * Clicks the button and returns the class of the screen it opened. Robolectric records the
     * activities started app-wide, so the location-permission requests of the commerces list (still
     * alive behind this screen) are passed over by nextStarted.
     */
    private static String started(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return className(nextStarted(activity));
    }

    /** The id of one of the home's options-menu items (its private MENU_* constant). */
    private static int menuId(String constant) {
        try {
            // getDeclaredField is used because the constant is private, and setAccessible must run
            // before the value can be read.
            Field field = SingleHomeActivity.class.getDeclaredField(constant);
            field.setAccessible(true);
            // The null target reads the constant as a static int field.
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            // Wrapping the checked reflection exception lets a missing or renamed constant fail
            // the test, without every caller having to declare a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsKliksCheckinAndOpensEachAction() {
        HomeScreens.signInDemo(mServer);
        SingleHomeActivity home = HomeScreens.openSingleHome(HUERTA);
        // The three panels only show once their responses have arrived, so waiting for all three
        // together keeps the assertions below from racing those requests.
        StubBackend.waitFor(() -> home.findViewById(R.id.contentCheckinPromotion).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.rewards_button).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.payments_button).getVisibility() == View.VISIBLE);
        // "120 kliks" is the demo customer's balance at La Huerta in the stub data; the same home
        // reads "0" at Napoli and "40" at Bella below.
        assertEquals("120 kliks", text(home, R.id.kliks_text_view));
        assertEquals("Check in and earn 5 kliks", text(home, R.id.textViewCheckinPromotion));

        // Each click is checked against the next activity it started, so the order of these steps
        // matches the order of the recorded starts.
        assertEquals(PromotionDetailsActivity.class.getName(), started(home, R.id.buttonGetCheckinPromotion));
        assertEquals(CommerceDetailsActivity.class.getName(), started(home, R.id.info_button));
        // La Huerta books tables.
        assertEquals(TableBookingActivity.class.getName(), className(clickUntilStarted(home, R.id.bookings_button)));
        assertEquals(OrderTypeActivity.class.getName(), className(clickUntilStarted(home, R.id.order_button)));
        assertEquals(PromotionsListActivity.class.getName(), started(home, R.id.promotions_button));
        assertEquals(RewardsListActivity.class.getName(), started(home, R.id.rewards_button));
        // The payment screen gets the payment as JSON text in "extras.payment", so the currency is
        // checked as the substring "currency":"EUR".
        Intent pay = clickUntilStarted(home, R.id.payments_button);
        assertEquals(PaymentTypeActivity.class.getName(), className(pay));
        assertTrue(pay.getStringExtra("extras.payment").contains("\"currency\":\"EUR\""));

        // "Not now" hides the whole check-in promotion panel, setting it to GONE rather than
        // INVISIBLE.
        home.findViewById(R.id.button_not_now).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.contentCheckinPromotion).getVisibility());
    }

    @Test
    public void buttonsFollowWhatTheCommerceOffers() {
        HomeScreens.signInDemo(mServer);
        SingleHomeActivity napoli = HomeScreens.openSingleHome(NAPOLI);
        // Napoli takes orders but no table bookings, which is the reverse of Bella below.
        StubBackend.waitFor(() -> napoli.findViewById(R.id.order_button).getVisibility() == View.VISIBLE
                && napoli.findViewById(R.id.bookings_button).getVisibility() == View.GONE);
        // No check-in promotion and no rewards at the pizzeria, no kliks there yet.
        StubBackend.waitFor(() -> napoli.findViewById(R.id.contentCheckinPromotion).getVisibility() == View.GONE
                && napoli.findViewById(R.id.rewards_button).getVisibility() == View.GONE);
        assertEquals("0 kliks", text(napoli, R.id.kliks_text_view));

        // A second home is opened while Napoli's is still alive, and each home's views are queried
        // separately.
        SingleHomeActivity bella = HomeScreens.openSingleHome(BELLA);
        StubBackend.waitFor(() -> bella.findViewById(R.id.order_button).getVisibility() == View.GONE
                && bella.findViewById(R.id.bookings_button).getVisibility() == View.VISIBLE);
        assertEquals("40 kliks", text(bella, R.id.kliks_text_view));
    }

    @Test
    public void newCustomerJoinsTheFranchiseAnswersTheSurveyAndLogsOut() {
        // The test uses a fresh customer instead of the demo one, so the franchise membership and
        // survey answer that the home creates can be found by this customer's id.
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ana", "ana.home@example.com"));
        SingleHomeActivity home = HomeScreens.openSingleHome(HUERTA);
        // The survey dialog appears without any click; latestDialog ignores the progress dialog
        // and returns null until a real dialog is showing.
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals("How was your visit?", ((android.widget.TextView) SignInScreens.latestDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Clicking list position 0 picks the first answer, which the store check below expects to
        // be "Great".
        SignInScreens.latestDialog().getListView().performItemClick(null, 0, 0);
        Store store = mServer.store();
        String customerId = customer.stored("id");
        // The answer is written by the server side, so the store is read under its lock, as in
        // every other store access here.
        StubBackend.waitFor(() -> {
            synchronized (store) {
                return !store.where("surveyAnswers", a -> customerId.equals(Store.str(a, "customerId"))
                        && "Great".equals(Store.str(a, "answer"))).isEmpty();
            }
        });
        synchronized (store) {
            // Exactly one membership row: opening the home joins the franchise once, with no
            // duplicate entry.
            assertEquals(1, store.where("franchiseMembers", m -> customerId.equals(Store.str(m, "customerId"))).size());
        }
        // The group's name arrives on its own request, alongside the customer's.
        StubBackend.waitFor(() -> "Demo Group".equals(String.valueOf(home.getSupportActionBar().getSubtitle())));
        // RoboMenu is a standalone menu, so the home's onCreateOptionsMenu has to be called on it
        // by hand.
        RoboMenu menu = new RoboMenu(home);
        int messages = menuId("MENU_MESSAGES");
        StubBackend.waitFor(() -> {
            // Clearing before each rebuild stops items from piling up across polls, and each
            // rebuild picks up the latest message count.
            menu.clear();
            home.onCreateOptionsMenu(menu);
            // "Messages (1)" means the new customer has one message once its data has loaded.
            return "Messages (1)".equals(menu.findItem(messages).getTitle().toString());
        });

        int logout = menuId("MENU_LOGOUT");
        // This reuses the menu built by the last successful poll.
        assertEquals(home.getString(R.string.single_home_logout), menu.findItem(logout).getTitle().toString());
        // Logging out starts the splash, empties the session token to "" rather than null, and
        // finishes the home.
        shadowOf(home).clickMenuItem(logout);
        assertEquals(SplashActivity.class.getName(), className(nextStarted(home)));
        assertEquals("", IxberioSession.getInstance().getToken());
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownCommerceShowsTheErrorDialog() {
        HomeScreens.signInDemo(mServer);
        // The home is built directly with an id the stub store does not hold, instead of through
        // HomeScreens.openSingleHome.
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "no-such-commerce")).setup().get();
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertNotNull(SignInScreens.dialogText(android.R.id.message));
        // The failed lookup shows the generic error_default text as the dialog message.
        assertEquals(home.getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
    }
}
