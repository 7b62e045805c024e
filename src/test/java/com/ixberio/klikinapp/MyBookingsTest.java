/*
 * Drives the my-bookings screen against the stub backend. setUp stores three bookings for a
 * freshly signed-in customer: a pending one two days ahead, an auto-confirmed one two days back,
 * and a customer-cancelled table booking three days ahead. The tests expect only the pending one
 * in the first tab and the other two in the second. mActive keeps the pending booking's JSON, so
 * tests can change its status in the store or read it back after a cancel.
 */
package com.ixberio.klikinapp;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My bookings: active and past ones in two tabs; cancelling an active one refreshes the list,
 * and a booking the commerce cancelled meanwhile cannot be cancelled again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {

    /**
     * One day in milliseconds, 24 × 3,600,000 = 86,400,000, written as a long so offsets added to
     * currentTimeMillis stay in long arithmetic.
     */
    private static final long DAY = 24 * 3600000L;

    private StubServer mServer;
    private SignedInCustomer mCustomer;
    private JsonObject mActive;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
        // Store.newId() goes into the e-mail so the address varies with that id from one setUp to
        // the next.
        mCustomer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Ona", "ona" + Store.newId() + "@example.com"));
        mActive = store("PENDING", System.currentTimeMillis() + 2 * DAY, 0);
        store("AUTO_CONFIRMED", System.currentTimeMillis() - 2 * DAY, 0);
        // pax 4 makes this a table booking: store() leaves its treatment without a service or a
        // resource.
        store("CUSTOMER_CANCELLED", System.currentTimeMillis() + 3 * DAY, 4);
    }

    @Test
    public void activeAndPastBookingsAreListedApart() {
        MyBookingsActivity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_bookings_list);
        // Only the pending booking counts as active; the cancelled booking is in the future, yet
        // the test expects it among the past ones.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list);
        assertEquals("Haircut", ((TextView) row.findViewById(R.id.booking_treatment)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.booking_cancel_button).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pending_bookings_layout).getVisibility());

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.my_bookings_tabs);
        tabs.getTabAt(1).select();
        // The same RecyclerView is reloaded when the tab changes, so the test waits for the count
        // to become 2 before reading rows.
        StubBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(list).findViewById(R.id.booking_cancel_button).getVisibility());
        assertEquals(View.GONE, row(list).findViewById(R.id.pending_bookings_layout).getVisibility());
    }

    @Test
    public void cancellingABookingRefreshesTheList() {
        MyBookingsActivity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_bookings_list);
        row(list).findViewById(R.id.booking_cancel_button).performClick();
        // Confirms the cancel dialog that the button opens.
        SignInScreens.clickPositive();
        TextView empty = (TextView) screen.findViewById(R.id.my_bookings_empty);
        // The empty text shows once the refreshed list has no active booking left, which marks the
        // end of the cancel round trip.
        StubBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.my_bookings_cancelled), SignInScreens.dialogText(android.R.id.message));
        assertEquals(View.GONE, list.getVisibility());
        synchronized (mServer.store()) {
            // This reads mActive, the object insert returned, so the check relies on that object
            // being the one the server updates.
            assertEquals("CUSTOMER_CANCELLED", Store.str(mActive, "status"));
        }
    }

    @Test
    public void aBookingCancelledMeanwhileShowsAnError() {
        MyBookingsActivity screen = open();
        synchronized (mServer.store()) {
            // The status changes after the list has loaded, so the row still offers cancel while
            // the server now holds a merchant-cancelled booking. The test expects the default
            // error, with the progress view hidden again.
            mActive.addProperty("status", "MERCHANT_CANCELLED");
        }
        row((RecyclerView) screen.findViewById(R.id.my_bookings_list)).findViewById(R.id.booking_cancel_button).performClick();
        SignInScreens.clickPositive();
        StubBackend.waitFor(() -> SignInScreens.latestDialog() != null);
        assertEquals(screen.getString(R.string.error_default), SignInScreens.dialogText(android.R.id.message));
        assertEquals(View.GONE, screen.findViewById(R.id.my_bookings_progress).getVisibility());
    }

    private MyBookingsActivity open() {
        MyBookingsActivity screen = Robolectric.buildActivity(MyBookingsActivity.class,
                MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_bookings_list);
        // Waits for exactly one row, the pending booking, before handing the screen over.
        StubBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return screen;
    }

    private static View row(RecyclerView list) {
        // Measuring with 0 specs (unspecified) and laying out in 480 by 1600 gives the list room
        // to attach rows; getChildAt(0) is then the first row shown.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(0);
    }

    /**
     * Builds a booking for the signed-in customer at BookingScreens.STUDIO, formats the time with
     * Store.formatDate and returns what insert returns. pax 0 gives the treatment a Haircut
     * service and a resource named Ana. Any other pax leaves the treatment empty.
     */
    private JsonObject store(String status, long time, int pax) {
        JsonObject booking = new JsonObject();
        booking.addProperty("commerceId", BookingScreens.STUDIO);
        booking.addProperty("customerId", mCustomer.stored("id"));
        booking.addProperty("status", status);
        booking.addProperty("date", Store.formatDate(new Date(time)));
        booking.addProperty("pax", pax);
        JsonObject commerce = new JsonObject();
        commerce.addProperty("name", "Studio Bella");
        booking.add("commerce", commerce);
        JsonObject treatment = new JsonObject();     // a table booking's has no resource
        booking.add("treatment", treatment);
        if (pax == 0) {
            JsonObject service = new JsonObject();
            service.addProperty("name", "Haircut");
            service.addProperty("price", 2500);
            service.addProperty("currency", "EUR");
            JsonObject resource = new JsonObject();
            resource.addProperty("name", "Ana");
            treatment.add("service", service);
            treatment.add("resource", resource);
        }
        synchronized (mServer.store()) {
            return mServer.store().insert("bookings", booking);
        }
    }
}
