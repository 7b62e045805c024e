/*
 * Opens the "my activity" hub for the BEAUTY category as a signed-in customer. It checks the
 * bookings button's label and that each of the three buttons starts its screen. assertOpens
 * clicks, calls waitFor, then takes the next started intent. Taking it removes it from the
 * activity's queue, so each check sees only the intent of its own click.
 */
package com.ixberio.klikinapp;

import android.widget.Button;

import com.ixberio.klikinapp.views.activities.MyActivityActivity;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my activity" hub: its buttons open my bookings, my orders and my payments.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @Test
    public void theHubOpensBookingsOrdersAndPayments() {
        SignedInCustomer.signIn(StubBackend.start(), SignedInCustomer.profile("Rui", "rui@example.com"));
        MyActivityActivity hub = Robolectric.buildActivity(MyActivityActivity.class,
                MyActivityActivity.newIntent(RuntimeEnvironment.getApplication(), "BEAUTY")).setup().get();

        Button books = (Button) hub.findViewById(R.id.books_button);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_activity_books_beauty), books.getText().toString());

        assertOpens(hub, R.id.books_button, MyBookingsActivity.class);
        assertOpens(hub, R.id.orders_button, MyOrdersActivity.class);
        assertOpens(hub, R.id.payments_button, MyPaymentsActivity.class);
    }

    private static void assertOpens(MyActivityActivity hub, int buttonId, Class<?> screen) {
        hub.findViewById(buttonId).performClick();
        StubBackend.waitFor(() -> true);
        // getNextStartedActivity consumes the intent; without that, the second call would find the
        // bookings intent again.
        assertEquals(screen.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
