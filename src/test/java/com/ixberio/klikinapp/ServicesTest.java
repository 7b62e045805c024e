/*
 * Walks a customer through booking a service under Robolectric, then checks the booking saved in
 * the server's store. The path runs from the commerce's service list through the details screen,
 * where a professional, day and time are picked, to the confirmation form and the success screen.
 * BookingScreens supplies the commerce, its config and the picker steps; SignInScreens supplies
 * clicks and dialog reads. chooseHaircut is the shared path up to the confirmation screen. The
 * tests share one store, so each test books a different day. Store reads and writes hold the
 * store's monitor.
 */
package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.BookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services of a commerce and booking one: professional, day, time, contact data, success;
 * a time someone else took meanwhile is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Server whose store is seeded and queried; setUp sets it again before each test.
     */
    private StubServer mServer;
    /**
     * Signed-in customer whose stored id the saved bookings are matched on.
     */
    private SignedInCustomer mCustomer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // A newly made id in the e-mail signs in a distinct customer for each test.
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Lia", "lia" + Store.newId() + "@example.com"));
    }

    @Test
    public void theServicesOfACommerceAreListedAndOneOpens() {
        // Commerce and config are both read from the server for the STUDIO id.
        ServicesActivity services = Robolectric.buildActivity(ServicesActivity.class, ServicesActivity.newIntent(
                RuntimeEnvironment.getApplication(), BookingScreens.commerce(mServer, BookingScreens.STUDIO),
                BookingScreens.config(mServer, BookingScreens.STUDIO))).setup().get();
        RecyclerView list = (RecyclerView) services.findViewById(R.id.generic_recycler_view);
        // The services arrive after a request, so the test waits for an adapter holding all three
        // before laying out the list.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measuring and laying out creates the rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Haircut", ((TextView) list.getChildAt(0).findViewById(R.id.service_name)).getText().toString());
        assertEquals("30 minutes", ((TextView) list.getChildAt(0).findViewById(R.id.service_duration)).getText().toString());

        list.getChildAt(0).performClick();
        Intent details = shadowOf(services).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The chosen service is passed as a string extra that contains its id, svc-cut.
        assertTrue(details.getStringExtra("extra.service").contains("svc-cut"));
    }

    @Test
    public void aServiceIsBookedWithAProfessionalADayAndATime() {
        // chooseHaircut picks 9:30 on next Tuesday.
        ServiceConfirmationActivity confirmation = chooseHaircut(BookingScreens.nextTuesday());
        assertEquals("Studio Bella", String.valueOf(confirmation.getSupportActionBar().getTitle()));
        assertEquals("Calle Serrano 50 - Madrid", String.valueOf(confirmation.getSupportActionBar().getSubtitle()));
        EditText name = (EditText) confirmation.findViewById(R.id.service_confirmation_name);
        EditText phone = (EditText) confirmation.findViewById(R.id.service_confirmation_phone);
        name.setText("Lia Sol");
        // A two-digit phone must be refused with the phone error on the field; the count of
        // exactly one booking below shows this attempt stored none.
        phone.setText("12");
        SignInScreens.click(confirmation.findViewById(R.id.service_confirmation_button));
        assertEquals(confirmation.getString(R.string.error_booking_phone), phone.getError().toString());

        phone.setText("600111222");
        SignInScreens.click(confirmation.findViewById(R.id.service_confirmation_button));
        // Waits for the success intent; peek leaves it queued for the next line.
        StubBackend.waitFor(() -> shadowOf(confirmation).peekNextStartedActivity() != null);
        Intent success = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(BookingSuccessActivity.class.getName(), success.getComponent().getClassName());
        String shown = ((TextView) Robolectric.buildActivity(BookingSuccessActivity.class, success).setup().get()
                .findViewById(R.id.booking_success_text)).getText().toString();
        // The picker's 9:30 appears here as 09:30 h.; on failure the message is the shown text.
        assertTrue(shown, shown.contains("09:30 h."));

        List<JsonObject> stored;
        synchronized (mServer.store()) {
            stored = mServer.store().where("bookings", "customerId", mCustomer.stored("id"));
        }
        assertEquals(1, stored.size());
        JsonObject booking = stored.get(0);
        // The booking names the professional chosen in chooseHaircut under
        // treatment.resource.name.
        assertEquals("Luis", booking.getAsJsonObject("treatment").getAsJsonObject("resource").get("name").getAsString());
        assertEquals("Lia Sol", booking.getAsJsonObject("customer").get("fullName").getAsString());
        // Compares against 9:30 on that day in Europe/Madrid, built by madrid, rather than in the
        // default time zone.
        assertEquals(madrid(BookingScreens.nextTuesday(), 9, 30), Store.date(booking, "date"));
        assertEquals("AUTO_CONFIRMED", Store.str(booking, "status"));
    }

    @Test
    public void aTimeTakenMeanwhileIsRefused() {
        // A week after the day the other booking test books: the tests share the store, and the booking added here stays.
        Calendar day = Calendar.getInstance();
        day.setTime(BookingScreens.nextTuesday());
        // Moves seven days on, to the Tuesday after the one the other booking test uses.
        day.add(Calendar.DATE, 7);
        // The screens are walked first, while the slot is still free; the other customer's booking
        // is added only after that.
        ServiceConfirmationActivity confirmation = chooseHaircut(day.getTime());
        // Another customer's confirmed booking at the same commerce, with the same professional,
        // on the same day at 9:30 Madrid time. It has the same shape as the stored booking checked
        // in the test above.
        JsonObject other = new JsonObject();
        other.addProperty("commerceId", BookingScreens.STUDIO);
        other.addProperty("customerId", "someone-else");
        other.addProperty("status", "AUTO_CONFIRMED");
        other.addProperty("date", Store.formatDate(madrid(day.getTime(), 9, 30)));
        JsonObject resource = new JsonObject();
        resource.addProperty("name", "Luis");
        JsonObject treatment = new JsonObject();
        treatment.add("resource", resource);
        other.add("treatment", treatment);
        synchronized (mServer.store()) {
            mServer.store().insert("bookings", other);
        }

        ((EditText) confirmation.findViewById(R.id.service_confirmation_name)).setText("Lia Sol");
        ((EditText) confirmation.findViewById(R.id.service_confirmation_phone)).setText("600111222");
        confirmation.findViewById(R.id.service_confirmation_button).performClick();
        // Waits until the message dialog shows the booking error text.
        StubBackend.waitFor(() -> confirmation.getString(R.string.error_booking).equals(SignInScreens.dialogText(android.R.id.message)));
        // A refused booking starts no success screen.
        assertNull(shadowOf(confirmation).getNextStartedActivity());
        synchronized (mServer.store()) {
            // Nothing was stored for this customer.
            assertTrue(mServer.store().where("bookings", "customerId", mCustomer.stored("id")).isEmpty());
        }
    }

    /** Haircut with Luis on the day at 9:30, up to the confirmation screen. */
    private ServiceConfirmationActivity chooseHaircut(Date day) {
        ServiceDTO haircut;
        synchronized (mServer.store()) {
            // require fetches the stored svc-cut service, which is mapped to the DTO the details
            // intent takes.
            haircut = new com.google.gson.Gson().fromJson(mServer.store().require("services", "svc-cut"), ServiceDTO.class);
        }
        ServiceDetailsActivity details = Robolectric.buildActivity(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(
                RuntimeEnvironment.getApplication(), BookingScreens.commerce(mServer, BookingScreens.STUDIO),
                BookingScreens.config(mServer, BookingScreens.STUDIO), haircut)).setup().get();
        assertEquals("Haircut", ((TextView) details.findViewById(R.id.service_details_name)).getText().toString());

        // Asking for a time before a professional is chosen must show the choose-professional
        // error, which is then accepted with the positive button.
        details.findViewById(R.id.service_details_time_message).performClick();
        assertEquals(details.getString(R.string.error_choose_professional), SignInScreens.dialogText(android.R.id.message));
        SignInScreens.clickPositive();
        // The condition is already true; the same call follows each step below that opens a list
        // before an item is picked.
        StubBackend.waitFor(() -> true);

        details.findViewById(R.id.services_details_professional_picker).performClick();
        StubBackend.waitFor(() -> true);
        BookingScreens.chooseItem("Luis");
        assertEquals("Luis", ((TextView) details.findViewById(R.id.services_details_professional_message)).getText().toString());

        details.findViewById(R.id.services_details_day_picker).performClick();
        BookingScreens.pickDay(details, day);

        details.findViewById(R.id.services_details_time_picker).performClick();
        StubBackend.waitFor(() -> true);
        // The time list labels the slot 9:30 without a leading zero.
        BookingScreens.chooseItem("9:30");
        assertEquals("9:30", ((TextView) details.findViewById(R.id.service_details_time_message)).getText().toString());

        details.findViewById(R.id.service_details_continue_button).performClick();
        // Continue must start the confirmation screen, which is built from the recorded intent.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ServiceConfirmationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceConfirmationActivity.class, next).setup().get();
    }

    /**
     * Reads the year, month and day of day in the default zone and returns hour:minute on that
     * date in Europe/Madrid. clear() zeroes the milliseconds, which set() leaves alone, so two
     * calls with the same input are equal. For example, a day read locally as date D with 9 and 30
     * gives D at 09:30:00.000 Madrid time.
     */
    static Date madrid(Date day, int hour, int minute) {
        Calendar local = Calendar.getInstance();
        local.setTime(day);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"));
        calendar.clear();
        calendar.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
        return calendar.getTime();
    }
}
