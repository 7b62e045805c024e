/*
 * Exercises OrderTypeActivity for two commerces in the server's store: the pizzeria, which
 * delivers and opens a first-order discount popup, and the bistro, which offers take-away and
 * on-site. Tests that edit an order config do so while holding the store's monitor. They put the
 * old value back, in restoreSlots or in a finally block, so later tests see the seeded data. The
 * helpers open the screen from intents built from the store's current commerce and config, wait
 * for a tagged DialogFragment, and read the text of either dialog kind. NewOrderTest reuses open
 * and waitForDialog.
 */
package com.ixberio.klikinapp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting an order and choosing its type: delivery by zip, take-away with a name, on site at a
 * table, and the refusals (zip not served, order type closed now).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTypeTest {

    /**
     * Ids of commerces in the server's store; only PIZZERIA raises the first-order popup that
     * start dismisses.
     */
    static final String BISTRO = "5804160a7da21f0d7d09cb61";
    static final String PIZZERIA = "5804160a7da21f0d7d09cb63";

    private StubServer mServer;
    /**
     * A copy of the bistro's slots taken before onSiteWhenClosedShowsTodaysHours replaces them; it
     * stays null otherwise, and restoreSlots then does nothing.
     */
    private JsonArray mSavedSlots;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // The unique e-mail keeps each test's customer apart from customers registered by earlier
        // tests.
        SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Olga", "olga" + Store.newId() + "@example.com"));
    }

    @After
    public void restoreSlots() {
        if (mSavedSlots != null) {
            // Locked on the store, like the other store edits and reads in this class.
            synchronized (mServer.store()) {
                // JsonObject.add replaces the member of the same name, so this swaps the saved
                // array back in.
                orderConfig(mServer, BISTRO).add("slots", mSavedSlots);
            }
        }
    }

    @Test
    public void orderButtonOpensTheTypesWithTheFirstOrderDiscount() {
        SingleHomeActivity home = Robolectric.buildActivity(SingleHomeActivity.class,
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), PIZZERIA)).setup().get();
        Intent next = HomeScreens.clickUntilStarted(home, R.id.order_button);
        assertEquals(OrderTypeActivity.class.getName(), next.getComponent().getClassName());
        OrderTypeActivity screen = Robolectric.buildActivity(OrderTypeActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_type_delivery_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_type_take_away_layout).getVisibility());
        // The pizzeria offers no on-site ordering, so that choice is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.order_type_on_site_layout).getVisibility());
        // The discount popup appears only after loading, so it is polled for instead of read at
        // once.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("10% off your first order"));
    }

    @Test
    public void deliveryToAServedZipStartsTheOrder() {
        OrderTypeActivity screen = open(mServer, PIZZERIA);
        SignInScreens.click(screen.findViewById(R.id.order_type_delivery_layout));
        // The pizzeria asks for a zip in zipDialog; once its deliveryAreaType is AREA, a
        // deliveryAreaDialog appears instead, as the last test shows.
        AlertDialog dialog = waitForDialog(screen, "zipDialog");
        ((EditText) dialog.findViewById(R.id.dialog_zip_edit_text)).setText("28001");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order reaches NewOrderActivity as JSON in the extras.order extra.
        OrderDTO order = new Gson().fromJson(next.getStringExtra("extras.order"), OrderDTO.class);
        assertEquals("DELIVERY", order.getDelivery());
        assertEquals("28001", order.getSelectedZip());
        // 28001 is matched to the delivery area whose code is 2800*.
        assertEquals("2800*", order.getDeliveryArea().getCode());
        assertEquals(PIZZERIA, order.getCommerceId());
    }

    @Test
    public void aZipNotServedIsRefused() {
        OrderTypeActivity screen = open(mServer, PIZZERIA);
        SignInScreens.click(screen.findViewById(R.id.order_type_delivery_layout));
        AlertDialog dialog = waitForDialog(screen, "zipDialog");
        ((EditText) dialog.findViewById(R.id.dialog_zip_edit_text)).setText("08001");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // No activity starts; the refusal comes only as a dialog.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.zip_unavailable), dialogText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void takeAwayAsksForTheNameAndPhone() {
        OrderTypeActivity screen = open(mServer, BISTRO);
        SignInScreens.click(screen.findViewById(R.id.order_type_take_away_layout));
        AlertDialog dialog = waitForDialog(screen, "tableDialog");
        // OK with the name empty keeps the dialog open and puts an error on the name field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.dialog_name_edit_text)).getError());
        ((EditText) dialog.findViewById(R.id.dialog_name_edit_text)).setText("Olga");
        ((EditText) dialog.findViewById(R.id.dialog_phone_edit_text)).setText("600111222");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        OrderDTO order = new Gson().fromJson(shadowOf(screen).getNextStartedActivity().getStringExtra("extras.order"), OrderDTO.class);
        // The name and phone typed in the dialog become the order's customer.
        assertEquals("TAKE_AWAY", order.getDelivery());
        assertEquals("Olga", order.getCustomer().getFullName());
        assertEquals("600111222", order.getCustomer().getPhone());
    }

    @Test
    public void onSiteWhenClosedShowsTodaysHours() {
        // Cleared so the wait below cannot match a dialog left over from setUp.
        ShadowDialog.reset();
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Madrid"));
        // The slot opens two hours from now and closes an hour after that, so the bistro is closed
        // at this moment. Modulo 24 wraps past midnight: at 22:xx, start is 0 and end is 1.
        int start = (now.getHour() + 2) % 24;
        int end = (now.getHour() + 3) % 24;
        synchronized (mServer.store()) {
            JsonObject config = orderConfig(mServer, BISTRO);
            // deepCopy keeps the saved array apart from the store's objects, so restoreSlots puts
            // back the unchanged original.
            mSavedSlots = config.getAsJsonArray("slots").deepCopy();
            // A single Dinner slot, every day of the week, for ON_SITE and TAKE_AWAY only.
            config.add("slots", new JsonParser().parse("[{\"name\":\"Dinner\",\"daysOfWeek\":[\"MON\",\"TUE\",\"WED\",\"THU\",\"FRI\",\"SAT\",\"SUN\"],"
                    + "\"timeRanges\":[{\"start\":\"" + start + ":00\",\"end\":\"" + end + ":00\"}],\"deliveryModes\":[\"ON_SITE\",\"TAKE_AWAY\"]}]"));
        }
        OrderTypeActivity screen = open(mServer, BISTRO);
        SignInScreens.click(screen.findViewById(R.id.order_type_on_site_layout));

        // The expected hours are the plain ints with ":00" appended, unpadded, for example "9:00 -
        // 10:00".
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText(ShadowDialog.getLatestDialog()).contains(start + ":00 - " + end + ":00"));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void eachTypeShowsTheErrorWhenItsSlotsFailToLoad() {
        OrderTypeActivity screen = open(mServer, BISTRO);
        StubBackend.failing("orderConfigs", "commerceId", () -> {
            // All three types are tried inside one failing block. The dialogs are reset on each
            // pass, so each wait sees only that click's dialog.
            for (int id : new int[]{R.id.order_type_delivery_layout, R.id.order_type_on_site_layout, R.id.order_type_take_away_layout}) {
                ShadowDialog.reset();
                SignInScreens.click(screen.findViewById(id));
                StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
                assertEquals(screen.getString(R.string.error_default), dialogText(ShadowDialog.getLatestDialog()));
            }
        });
        // None of the failed loads starts the order.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theDeliveryAreasStayListedWhenTheScreenIsRecreated() {
        synchronized (mServer.store()) {
            // AREA makes delivery ask for an area from a spinner instead of a zip; the finally
            // block sets ZIP again.
            orderConfig(mServer, PIZZERIA).addProperty("deliveryAreaType", "AREA");
        }
        try {
            ActivityController<OrderTypeActivity> screen = start(mServer, PIZZERIA);
            SignInScreens.click(screen.get().findViewById(R.id.order_type_delivery_layout));
            waitForDialog(screen.get(), "deliveryAreaDialog");
            // recreate destroys and rebuilds the activity; the restored deliveryAreaDialog is
            // fetched again from the new instance and must still list the four areas.
            screen.recreate();
            Spinner areas = (Spinner) waitForDialog(screen.get(), "deliveryAreaDialog").findViewById(R.id.dialog_spinner);
            assertEquals(4, areas.getAdapter().getCount());
        } finally {
            synchronized (mServer.store()) {
                orderConfig(mServer, PIZZERIA).addProperty("deliveryAreaType", "ZIP");
            }
        }
    }

    /** Opens the order types of a commerce; the pizzeria's first-order popup is closed first. */
    static OrderTypeActivity open(StubServer server, String commerceId) {
        return start(server, commerceId).get();
    }

    private static ActivityController<OrderTypeActivity> start(StubServer server, String commerceId) {
        // Reset so the pizzeria wait below sees this screen's popup, not a dialog from before.
        ShadowDialog.reset();
        // The intent carries the commerce and order config as the store holds them at this moment,
        // so edits made before the call reach the screen.
        ActivityController<OrderTypeActivity> screen = Robolectric.buildActivity(OrderTypeActivity.class, OrderTypeActivity.newIntent(
                RuntimeEnvironment.getApplication(), commerce(server, commerceId), config(server, commerceId), false)).setup();
        if (PIZZERIA.equals(commerceId)) {
            StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            // Dismissing the popup means the dialogs a test opens afterwards are the latest ones,
            // not this popup.
            ShadowDialog.getLatestDialog().dismiss();
        }
        return screen;
    }

    static AlertDialog waitForDialog(OrderTypeActivity screen, String tag) {
        // Polls until a fragment with this tag is added, then returns that DialogFragment's own
        // dialog as an AlertDialog.
        StubBackend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static JsonObject orderConfig(StubServer server, String commerceId) {
        // The first config whose commerceId matches; get(0) throws when the commerce has none.
        return server.store().where("orderConfigs", "commerceId", commerceId).get(0);
    }

    static OrderConfigDTO config(StubServer server, String commerceId) {
        synchronized (server.store()) {
            // Converted while holding the store, the same lock the edits in this class take.
            return new Gson().fromJson(orderConfig(server, commerceId), OrderConfigDTO.class);
        }
    }

    static CommerceRequestDTO commerce(StubServer server, String commerceId) {
        synchronized (server.store()) {
            return new Gson().fromJson(server.store().byId("commerces", commerceId), CommerceRequestDTO.class);
        }
    }

    static String dialogText(Dialog dialog) {
        // A MaterialDialog keeps its text in a content view; any other dialog is read from
        // android.R.id.message.
        if (dialog instanceof MaterialDialog) {
            return ((MaterialDialog) dialog).getContentView().getText().toString();
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
