package com.ixberio.klikinapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.stubserver.Store;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the homes: the demo customer signed in as the login screen stores it, the app
 * started from the launcher, and lookups of the views on screen.
 */
public final class HomeScreens {

    public static final String HUERTA = "5804160a7da21f0d7d09cb61";
    public static final String BELLA = "5804160a7da21f0d7d09cb62";
    public static final String NAPOLI = "5804160a7da21f0d7d09cb63";

    private HomeScreens() {
    }

    /** Stores the demo account's session (token, ids, email, customer id) as LoginPresenter does. */
    public static void signInDemo(StubServer server) {
        String token;
        JsonObject account;
        synchronized (server.store()) {
            account = server.store().accountByEmail("demo@example.com");
            token = server.store().issueToken(account);
        }
        CustomerDTO customer = new CustomerDTO();
        customer.setId(Store.str(account, "customerId"));
        customer.setUserId(Store.str(account, "id"));
        IxberioSession.getInstance().setId(Store.str(account, "id"));
        IxberioSession.getInstance().setToken(token);
        IxberioSession.getInstance().setEmail("demo@example.com");
        IxberioSession.getInstance().setCustomer(customer);
        CredentialsPreference preference = new CredentialsPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE));
        preference.setToken(token);
        preference.setId(Store.str(account, "id"));
        preference.setEmail("demo@example.com");
        preference.setCustomer(customer);
    }

    /** Launches the app; with the franchise's several commerces the splash opens the home. */
    public static HomeActivity startHome() {
        SignInScreens.markTutorialSeen();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** From the launcher to the single home of the commerce tapped in the home's list. */
    public static SingleHomeActivity openSingleHome(String commerceId) {
        HomeActivity home = startHome();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.commerces_recycler_view);
        StubBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Intent next = null;
        for (int i = 0; i < 3 && next == null; i++) {
            row(list, i).performClick();
            Intent started = nextStarted(home);
            if (commerceId.equals(started.getStringExtra("extra.commerce.id"))) {
                next = started;
            }
        }
        // On a device the screen's first layout pass comes before any reply to the requests
        // onCreate sends; Robolectric runs queued replies between the lifecycle steps, so the
        // backend is held (its handlers run under the store's lock) until the screen is visible.
        // Otherwise a reply can land before the toolbar's first layout, where the font library
        // puts back the subtitle the toolbar had when inflated.
        SingleHomeActivity single;
        synchronized (StubBackend.server().store()) {
            single = Robolectric.buildActivity(SingleHomeActivity.class, next).setup().get();
        }
        TextView kliks = (TextView) single.findViewById(R.id.kliks_text_view);
        StubBackend.waitFor(() -> kliks.getText().toString().endsWith("kliks"));
        return single;
    }

    /** The row at position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen started, past the location permission requests the list and map make. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        StubBackend.waitFor(() -> (next[0] = pollStarted(activity)) != null);
        return next[0];
    }

    /** A button that acts once the config it needs has loaded: clicks until a screen starts. */
    public static Intent clickUntilStarted(Activity activity, int buttonId) {
        Intent[] next = new Intent[1];
        StubBackend.waitFor(() -> {
            SignInScreens.click(activity.findViewById(buttonId));
            return (next[0] = pollStarted(activity)) != null;
        });
        return next[0];
    }

    /** The screen started since the last call, past permission requests, or null. */
    private static Intent pollStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Intent next;
        do {
            next = shadow.getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Every view with the given id under root. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(all(group.getChildAt(i), id));
            }
        }
        return found;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String className(Intent intent) {
        return intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }
}
