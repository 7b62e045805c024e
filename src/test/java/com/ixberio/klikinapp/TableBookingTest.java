/*
 * Robolectric tests for booking a table at the stub BISTRO commerce. One test drives
 * TableBookingActivity through CalendarActivity and CheckBookingActivity, then reads the booking
 * back from the store. Another calls SlotsUtils directly on a time range that runs past midnight,
 * and a third submits a summary dated an hour ago. setUp starts the shared backend and signs in a
 * new customer, and that customer's id is how the tests find their stored bookings.
 */
package com.ixberio.klikinapp;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.views.activities.BookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;
import com.ixberio.klikinapp.views.activities.TableBookingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a table by number of people: day (with its discount), time, people, comments, the
 * summary and the booking; a summary whose time has passed is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TableBookingTest {

    private StubServer mServer;
    private SignedInCustomer mCustomer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // The backend lives for the whole run, so Store.newId() in the email gives each test's
        // customer its own address.
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ivo", "ivo" + Store.newId() + "@example.com"));
    }

    @Test
    public void aTableIsBookedForThreeOnADiscountDay() {
        // The form gets the BISTRO commerce and its booking config as the stub store holds them.
        TableBookingActivity form = Robolectric.buildActivity(TableBookingActivity.class, TableBookingActivity.newIntent(
                RuntimeEnvironment.getApplication(), BookingScreens.commerce(mServer, BookingScreens.BISTRO),
                BookingScreens.config(mServer, BookingScreens.BISTRO))).setup().get();
        Date tuesday = BookingScreens.nextTuesday();
        form.findViewById(R.id.table_booking_day).performClick();
        CalendarActivity calendar = BookingScreens.pickDay(form, tuesday);
        TextView discount = BookingScreens.cell(calendar.findViewById(R.id.calendar_view), tuesday).findViewById(R.id.day_discount);
        // The Tuesday cell shows "-20%", and the stored booking later carries a discount of 20.
        assertEquals("-20%", discount.getText().toString());

        form.findViewById(R.id.table_booking_time).performClick();
        // An always-true condition makes waitFor idle the main looper once and return, so the time
        // list is showing before an item is chosen.
        StubBackend.waitFor(() -> true);
        BookingScreens.chooseItem("20:30");
        // One press of plus gives a party of three, as the stored pax shows, so the picker starts
        // at two.
        form.findViewById(R.id.table_booking_pax_picker).findViewById(R.id.plus_button).performClick();
        ((EditText) form.findViewById(R.id.table_booking_comments)).setText("By the window");
        form.findViewById(R.id.table_booking_continue_button).performClick();

        // getNextStartedActivity takes the intent off the queue, and the summary screen is then
        // built from that same intent.
        Intent check = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckBookingActivity.class.getName(), check.getComponent().getClassName());
        CheckBookingActivity summary = Robolectric.buildActivity(CheckBookingActivity.class, check).setup().get();
        summary.findViewById(R.id.check_booking_button).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        StubBackend.waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals(BookingSuccessActivity.class.getName(),
                shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        List<JsonObject> stored;
        synchronized (mServer.store()) {
            stored = mServer.store().where("bookings", "customerId", mCustomer.stored("id"));
        }
        // The customer is new in this test, so the only booking stored for it is the one just
        // made.
        assertEquals(3, stored.get(0).get("pax").getAsInt());
        assertEquals(20, stored.get(0).get("discount").getAsInt());
        assertEquals("By the window", Store.str(stored.get(0), "observations"));
        // The stored date is compared with ServicesTest.madrid for the 20:30 slot picked above on
        // the chosen Tuesday.
        assertEquals(ServicesTest.madrid(tuesday, 20, 30), Store.date(stored.get(0), "date"));
    }

    @Test
    public void aRangeFromLateEveningStartsItsTimesAtMidnight() {
        // The range runs every day from 23:45 to 1:00. The expected list starts at 0:00 and steps
        // by 30 minutes up to 1:00, end included, so 23:45 itself is not among the times.
        SlotDTO late = new Gson().fromJson("{\"name\":\"Late\",\"daysOfWeek\":[\"MON\",\"TUE\",\"WED\",\"THU\",\"FRI\",\"SAT\",\"SUN\"],"
                + "\"timeRanges\":[{\"start\":\"23:45\",\"end\":\"1:00\"}]}", SlotDTO.class);
        // Exactly one day, 86400000 ms, after now.
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        List<String> times = new ArrayList<>();
        for (SlotTimeValueDTO time : SlotsUtils.getValidSlotTimes(Collections.singletonList(late), tomorrow, null,
                TimeZone.getDefault().getID(), null)) {
            times.add(time.getTime());
        }
        assertEquals(Arrays.asList("0:00", "0:30", "1:00"), times);
        // convertToTimeLabels must give the same labels as the times taken from getValidSlotTimes.
        assertEquals(times, SlotsUtils.convertToTimeLabels(Collections.singletonList(late), tomorrow, null));
    }

    @Test
    public void aSummaryWhoseTimeHasPassedIsRefused() {
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(BookingScreens.BISTRO);
        booking.setPax(2);
        // The date is one hour, 3600000 ms, before now.
        booking.setDate(new Date(System.currentTimeMillis() - 3600000L));
        CheckBookingActivity summary = Robolectric.buildActivity(CheckBookingActivity.class, CheckBookingActivity.newIntent(
                RuntimeEnvironment.getApplication(), booking, BookingScreens.config(mServer, BookingScreens.BISTRO))).setup().get();
        summary.findViewById(R.id.check_booking_button).performClick();
        // Refusing the booking shows the error_booking text as the message of the dialog on
        // screen.
        StubBackend.waitFor(() -> summary.getString(R.string.error_booking).equals(SignInScreens.dialogText(android.R.id.message)));
        // Nothing follows the refusal: no screen is started and no booking is stored for the
        // customer.
        assertNull(shadowOf(summary).getNextStartedActivity());
        synchronized (mServer.store()) {
            assertTrue(mServer.store().where("bookings", "customerId", mCustomer.stored("id")).isEmpty());
        }
    }
}
