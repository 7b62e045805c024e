/*
 * Exercises the messages inbox under Robolectric against the stub backend. Each test signs a
 * customer in, shapes the "messages" table of the stub server's store, builds the inbox activity
 * and polls with StubBackend.waitFor until the asynchronous load has reached the views. The tap
 * test follows the intent the row click started into the details screen. The error test reads the
 * latest dialog through errorShown.
 */
package com.ixberio.klikinapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;
import com.ixberio.klikinapp.views.activities.MessagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages inbox and one message's details.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Server returned by StubBackend.start in setUp; the tests edit its store directly to decide
     * what the inbox loads.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StubBackend.start();
    }

    @Test
    public void inboxListsTheCustomersMessagesAndATapOpensOne() {
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Pau", "pau@example.com"));
        JsonObject message = new JsonObject();
        // The message is tied to the signed-in customer through the id the store holds for them,
        // so it belongs in this customer's inbox.
        message.addProperty("customerId", customer.stored("id"));
        message.addProperty("title", "Your table is ready");
        message.addProperty("text", "Table 4 is waiting for you.");
        message.addProperty("date", "2030-05-01T20:30:00.000+0000");
        synchronized (mServer.store()) {
            mServer.store().insert("messages", message);
        }

        MessagesActivity inbox = Robolectric.buildActivity(MessagesActivity.class,
                MessagesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = (RecyclerView) inbox.findViewById(R.id.generic_recycler_view);
        // The adapter is set and filled only after the load finishes, so both a non-null adapter
        // and a non-empty one are required before rows are read.
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list in a 480 by 1600 box makes it bind and attach rows, so
        // getChildAt(0) has a view to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        View first = list.getChildAt(0);
        assertEquals("Your table is ready", ((TextView) first.findViewById(R.id.adapter_message_title_text_view)).getText().toString());
        assertEquals(View.GONE, inbox.findViewById(R.id.generic_no_item_text_view).getVisibility());
        first.performClick();

        // getNextStartedActivity takes the intent the click started. Building the details activity
        // from that same intent checks that it carries what the details screen needs to show the
        // title and the text.
        Intent details = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity detailsActivity = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        assertEquals("Your table is ready", text(detailsActivity.findViewById(R.id.message_header_text_view)));
        assertEquals("Table 4 is waiting for you.", text(detailsActivity.findViewById(R.id.message_text_view)));
    }

    @Test
    public void anEmptyInboxShowsTheEmptyText() {
        SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Teo", "teo@example.com"));
        List<JsonObject> broadcasts;
        synchronized (mServer.store()) {
            // Messages without a customerId are taken out so the freshly signed-in customer has
            // nothing to list. They are kept in broadcasts so they can be put back.
            broadcasts = mServer.store().where("messages", m -> Store.str(m, "customerId") == null);
            mServer.store().table("messages").removeAll(broadcasts);
        }
        try {
            MessagesActivity inbox = Robolectric.buildActivity(MessagesActivity.class,
                    MessagesActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
            TextView empty = (TextView) inbox.findViewById(R.id.generic_no_item_text_view);
            // The empty text becomes visible only once the load has ended, so the test waits on it
            // before checking that the list is hidden.
            StubBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.messages_empty), text(empty));
            assertEquals(View.GONE, inbox.findViewById(R.id.generic_recycler_view).getVisibility());
        } finally {
            synchronized (mServer.store()) {
                mServer.store().table("messages").addAll(broadcasts);
            }
        }
    }

    @Test
    public void aServerErrorIsShown() {
        SignedInCustomer customer = SignedInCustomer.signIn(mServer, SignedInCustomer.profile("Gal", "gal@example.com"));
        // Removing the customer's token from the server's store leaves the app sending a token the
        // server no longer holds. The test expects this to surface as the default error dialog.
        mServer.store().tokens.remove(customer.token);

        Robolectric.buildActivity(MessagesActivity.class, MessagesActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        StubBackend.waitFor(() -> errorShown() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_default),
                errorShown());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The message of the error dialog on screen, or null. */
    private static String errorShown() {
        // Gives null when no dialog was created, when the latest one is dismissed, or when it has
        // no android.R.id.message view, so a waitFor on it keeps polling until a shown dialog has
        // a message.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
